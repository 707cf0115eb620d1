-- The metro database that DBHelper copies from assets/databases/banglor_metro3.db.
-- The build runs this file through sqlite3; fares and timings are computed here from each
-- station's distance along its line.

CREATE TABLE Line (LineID INTEGER PRIMARY KEY, LineName TEXT, LineColor TEXT);
INSERT INTO Line VALUES (1, 'Purple Line', '#7B1FA2'), (2, 'Green Line', '#2E7D32');

-- Flags are text, read with Boolean.parseBoolean. Sequence orders the stations along a line;
-- on the green line it runs 21..44 with Kempegowda Majestic (station 10, kept on line 1) at 34.
CREATE TABLE Station (StationID INTEGER PRIMARY KEY, StationName TEXT, StationNameKannada TEXT,
    LineID INTEGER, Sequence INTEGER, Latitude TEXT, Longitude TEXT, Address TEXT,
    LandlineNo TEXT DEFAULT '1800-425-12345', MobileNo TEXT,
    IsParking TEXT DEFAULT 'false', isCrossing TEXT DEFAULT 'false', IsActive TEXT DEFAULT 'true');
INSERT INTO Station (StationID, StationName, StationNameKannada, LineID, Sequence, Latitude, Longitude, Address) VALUES
(1, 'Baiyappanahalli', 'ಬೈಯಪ್ಪನಹಳ್ಳಿ', 1, 1, '12.9907', '77.6525', 'Old Madras Road, Baiyappanahalli, Bengaluru 560038'),
(2, 'Swami Vivekananda Road', 'ಸ್ವಾಮಿ ವಿವೇಕಾನಂದ ರಸ್ತೆ', 1, 2, '12.9857', '77.6448', 'Old Madras Road, Indiranagar, Bengaluru 560038'),
(3, 'Indiranagar', 'ಇಂದಿರಾನಗರ', 1, 3, '12.9783', '77.6387', '100 Feet Road, Indiranagar, Bengaluru 560038'),
(4, 'Halasuru', 'ಹಲಸೂರು', 1, 4, '12.9762', '77.6267', 'Old Madras Road, Halasuru, Bengaluru 560008'),
(5, 'Trinity', 'ಟ್ರಿನಿಟಿ', 1, 5, '12.9730', '77.6170', 'MG Road, Trinity Circle, Bengaluru 560008'),
(6, 'Mahatma Gandhi Road', 'ಮಹಾತ್ಮ ಗಾಂಧಿ ರಸ್ತೆ', 1, 6, '12.9755', '77.6068', 'MG Road, Bengaluru 560001'),
(7, 'Cubbon Park', 'ಕಬ್ಬನ್ ಪಾರ್ಕ್', 1, 7, '12.9810', '77.5971', 'Kasturba Road, Cubbon Park, Bengaluru 560001'),
(8, 'Vidhana Soudha', 'ವಿಧಾನ ಸೌಧ', 1, 8, '12.9794', '77.5912', 'Dr. Ambedkar Veedhi, Bengaluru 560001'),
(9, 'Sir M. Visvesvaraya', 'ಸರ್ ಎಂ. ವಿಶ್ವೇಶ್ವರಯ್ಯ', 1, 9, '12.9740', '77.5844', 'KR Circle, Central College, Bengaluru 560001'),
(10, 'Kempegowda Majestic', 'ಕೆಂಪೇಗೌಡ ಮೆಜೆಸ್ಟಿಕ್', 1, 10, '12.9757', '77.5728', 'Gubbi Thotadappa Road, Majestic, Bengaluru 560009'),
(11, 'City Railway Station', 'ಸಿಟಿ ರೈಲ್ವೆ ನಿಲ್ದಾಣ', 1, 11, '12.9758', '77.5662', 'Gubbi Thotadappa Road, Bengaluru 560023'),
(12, 'Magadi Road', 'ಮಾಗಡಿ ರಸ್ತೆ', 1, 12, '12.9756', '77.5555', 'Magadi Road, Bengaluru 560023'),
(13, 'Hosahalli', 'ಹೊಸಹಳ್ಳಿ', 1, 13, '12.9742', '77.5455', 'Magadi Road, Hosahalli, Bengaluru 560040'),
(14, 'Vijayanagar', 'ವಿಜಯನಗರ', 1, 14, '12.9711', '77.5372', 'Magadi Road, Vijayanagar, Bengaluru 560040'),
(15, 'Attiguppe', 'ಅತ್ತಿಗುಪ್ಪೆ', 1, 15, '12.9619', '77.5332', 'Magadi Road, Attiguppe, Bengaluru 560040'),
(16, 'Deepanjali Nagar', 'ದೀಪಾಂಜಲಿ ನಗರ', 1, 16, '12.9518', '77.5370', 'Mysore Road, Deepanjali Nagar, Bengaluru 560026'),
(17, 'Mysore Road', 'ಮೈಸೂರು ರಸ್ತೆ', 1, 17, '12.9467', '77.5300', 'Mysore Road, Nayandahalli, Bengaluru 560039'),
(18, 'Nagasandra', 'ನಾಗಸಂದ್ರ', 2, 21, '13.0480', '77.5000', 'Tumkur Road, Nagasandra, Bengaluru 560073'),
(19, 'Dasarahalli', 'ದಾಸರಹಳ್ಳಿ', 2, 22, '13.0435', '77.5126', 'Tumkur Road, Dasarahalli, Bengaluru 560057'),
(20, 'Jalahalli', 'ಜಾಲಹಳ್ಳಿ', 2, 23, '13.0395', '77.5198', 'Tumkur Road, Jalahalli Cross, Bengaluru 560057'),
(21, 'Peenya Industry', 'ಪೀಣ್ಯ ಇಂಡಸ್ಟ್ರಿ', 2, 24, '13.0363', '77.5255', 'Tumkur Road, Peenya Industrial Area, Bengaluru 560058'),
(22, 'Peenya', 'ಪೀಣ್ಯ', 2, 25, '13.0330', '77.5333', 'Tumkur Road, Peenya, Bengaluru 560058'),
(23, 'Goraguntepalya', 'ಗೊರಗುಂಟೆಪಾಳ್ಯ', 2, 26, '13.0284', '77.5410', 'Tumkur Road, Goraguntepalya, Bengaluru 560022'),
(24, 'Yeshwanthpur', 'ಯಶವಂತಪುರ', 2, 27, '13.0232', '77.5501', 'Tumkur Road, Yeshwanthpur, Bengaluru 560022'),
(25, 'Sandal Soap Factory', 'ಸ್ಯಾಂಡಲ್ ಸೋಪ್ ಫ್ಯಾಕ್ಟರಿ', 2, 28, '13.0147', '77.5539', 'Tumkur Road, Malleswaram, Bengaluru 560055'),
(26, 'Mahalakshmi', 'ಮಹಾಲಕ್ಷ್ಮಿ', 2, 29, '13.0083', '77.5488', 'West of Chord Road, Mahalakshmi Layout, Bengaluru 560086'),
(27, 'Rajajinagar', 'ರಾಜಾಜಿನಗರ', 2, 30, '13.0003', '77.5497', 'West of Chord Road, Rajajinagar, Bengaluru 560010'),
(28, 'Kuvempu Road', 'ಕುವೆಂಪು ರಸ್ತೆ', 2, 31, '12.9985', '77.5569', 'Dr. Rajkumar Road, Rajajinagar, Bengaluru 560021'),
(29, 'Srirampura', 'ಶ್ರೀರಾಂಪುರ', 2, 32, '12.9966', '77.5632', 'Dr. Rajkumar Road, Srirampura, Bengaluru 560021'),
(30, 'Sampige Road', 'ಸಂಪಿಗೆ ರಸ್ತೆ', 2, 33, '12.9904', '77.5707', 'Sampige Road, Malleswaram, Bengaluru 560003'),
(31, 'Chickpete', 'ಚಿಕ್ಕಪೇಟೆ', 2, 35, '12.9669', '77.5747', 'Avenue Road, Chickpete, Bengaluru 560053'),
(32, 'Krishna Rajendra Market', 'ಕೃಷ್ಣ ರಾಜೇಂದ್ರ ಮಾರುಕಟ್ಟೆ', 2, 36, '12.9610', '77.5746', 'Kalasipalya, KR Market, Bengaluru 560002'),
(33, 'National College', 'ನ್ಯಾಷನಲ್ ಕಾಲೇಜು', 2, 37, '12.9505', '77.5737', 'Basavanagudi, Bengaluru 560004'),
(34, 'Lalbagh', 'ಲಾಲ್ ಬಾಗ್', 2, 38, '12.9467', '77.5801', 'RV Road, Lalbagh West Gate, Bengaluru 560004'),
(35, 'South End Circle', 'ಸೌತ್ ಎಂಡ್ ವೃತ್ತ', 2, 39, '12.9383', '77.5801', 'RV Road, South End Circle, Bengaluru 560004'),
(36, 'Jayanagar', 'ಜಯನಗರ', 2, 40, '12.9295', '77.5801', 'RV Road, Jayanagar, Bengaluru 560011'),
(37, 'Rashtreeya Vidyalaya Road', 'ರಾಷ್ಟ್ರೀಯ ವಿದ್ಯಾಲಯ ರಸ್ತೆ', 2, 41, '12.9214', '77.5802', 'RV Road, Jayanagar 5th Block, Bengaluru 560041'),
(38, 'Banashankari', 'ಬನಶಂಕರಿ', 2, 42, '12.9153', '77.5736', 'Kanakapura Road, Banashankari, Bengaluru 560070'),
(39, 'Jaya Prakash Nagar', 'ಜಯಪ್ರಕಾಶ ನಗರ', 2, 43, '12.9074', '77.5731', 'Kanakapura Road, JP Nagar, Bengaluru 560078'),
(40, 'Yelachenahalli', 'ಯಲಚೇನಹಳ್ಳಿ', 2, 44, '12.8962', '77.5700', 'Kanakapura Road, Yelachenahalli, Bengaluru 560062');
UPDATE Station SET IsParking = 'true' WHERE StationID IN (1, 3, 17, 18, 22, 24, 38, 40);
UPDATE Station SET isCrossing = 'true' WHERE StationID = 10;

-- One row per line, every id in line order with a dash before and after it; 10 is in both.
CREATE TABLE SequnceDetails (SeqID INTEGER PRIMARY KEY, StationLIst TEXT);
INSERT INTO SequnceDetails VALUES
(1, '-1-2-3-4-5-6-7-8-9-10-11-12-13-14-15-16-17-'),
(2, '-18-19-20-21-22-23-24-25-26-27-28-29-30-10-31-32-33-34-35-36-37-38-39-40-');

-- Each station's distance in km from its line's first terminal; Majestic has one on each line.
CREATE TEMP TABLE Pos (StationID INTEGER, LineID INTEGER, Km REAL);
INSERT INTO Pos VALUES
(1, 1, 0.0), (2, 1, 1.3), (3, 1, 2.5), (4, 1, 3.5), (5, 1, 4.6), (6, 1, 5.4), (7, 1, 6.6),
(8, 1, 7.5), (9, 1, 8.3), (10, 1, 9.3), (11, 1, 10.2), (12, 1, 11.2), (13, 1, 12.4),
(14, 1, 13.4), (15, 1, 14.6), (16, 1, 15.7), (17, 1, 17.0),
(18, 2, 0.0), (19, 2, 1.0), (20, 2, 2.1), (21, 2, 3.2), (22, 2, 4.0), (23, 2, 5.3), (24, 2, 6.4),
(25, 2, 7.5), (26, 2, 8.6), (27, 2, 9.5), (28, 2, 10.4), (29, 2, 11.2), (30, 2, 12.0),
(10, 2, 13.2), (31, 2, 14.0), (32, 2, 14.8), (33, 2, 16.0), (34, 2, 17.1), (35, 2, 18.0),
(36, 2, 19.0), (37, 2, 19.9), (38, 2, 21.1), (39, 2, 22.4), (40, 2, 24.2);

-- Token fare in rupees by distance; the stored-value (Varshik) card takes 5% off, a group 10%.
CREATE TEMP TABLE FareSlab (MaxKm REAL, Token INTEGER);
INSERT INTO FareSlab VALUES (2, 10), (4, 15), (6, 20), (8, 25), (10, 30), (12, 35), (15, 40),
(18, 45), (21, 50), (25, 55), (1000, 60);

-- Every ordered pair of distinct stations; across lines the trip is both legs through Majestic.
-- The train runs at 30 km/h, 2 minutes a km.
CREATE TABLE FareDetails (FareID INTEGER PRIMARY KEY, FromStationID INTEGER, ToStationID INTEGER,
    Token TEXT, VarshikToken TEXT, GroupToken TEXT, Distance TEXT, Duration TEXT,
    InBetweenStationList TEXT, Remarks TEXT);
INSERT INTO FareDetails (FromStationID, ToStationID, Distance, Duration, Token, VarshikToken, GroupToken)
SELECT FromID, ToID, ROUND(Km, 1), CAST(ROUND(Km * 2) AS INTEGER), Token,
       printf('%g', Token * 0.95), printf('%g', Token * 0.9)
FROM (SELECT FromID, ToID, Km,
             (SELECT Token FROM FareSlab WHERE MaxKm >= ROUND(Km, 1) ORDER BY MaxKm LIMIT 1) AS Token
      FROM (SELECT a.StationID AS FromID, b.StationID AS ToID,
                   MIN(CASE WHEN a.LineID = b.LineID THEN ABS(a.Km - b.Km)
                            ELSE ABS(a.Km - ma.Km) + ABS(b.Km - mb.Km) END) AS Km
            FROM Pos a JOIN Pos b ON a.StationID <> b.StationID
            JOIN Pos ma ON ma.StationID = 10 AND ma.LineID = a.LineID
            JOIN Pos mb ON mb.StationID = 10 AND mb.LineID = b.LineID
            GROUP BY a.StationID, b.StationID))
ORDER BY FromID, ToID;

-- The day's departures from each terminal toward the other, 05:00 AM to 11:00 PM, every
-- 5 minutes in the morning (08:00-11:00) and evening (17:00-20:00) peaks and every 10 otherwise;
-- ToTime is the arrival at the other terminal.
CREATE TABLE Timing (TimingID INTEGER PRIMARY KEY, FromStationID INTEGER, ToStationID INTEGER,
    FromTime TEXT, ToTime TEXT, Headway TEXT);
WITH RECURSIVE Departure(Minute, Headway) AS (
    SELECT 300, 10
    UNION ALL
    SELECT Minute + Headway, CASE WHEN Minute + Headway BETWEEN 480 AND 655
                                    OR Minute + Headway BETWEEN 1020 AND 1195 THEN 5 ELSE 10 END
    FROM Departure WHERE Minute < 1380),
Run(Minute, Headway, FromID, ToID, Arrival) AS (
    SELECT Minute, Headway, FromStationID, ToStationID, Minute + Duration
    FROM Departure JOIN FareDetails
    WHERE (FromStationID, ToStationID) IN (VALUES (1, 17), (17, 1), (18, 40), (40, 18)))
INSERT INTO Timing (FromStationID, ToStationID, FromTime, ToTime, Headway)
SELECT FromID, ToID,
       printf('%02d:%02d %s', (Minute / 60 + 11) % 12 + 1, Minute % 60, CASE WHEN Minute < 720 THEN 'AM' ELSE 'PM' END),
       printf('%02d:%02d %s', (Arrival / 60 + 11) % 12 + 1, Arrival % 60, CASE WHEN Arrival < 720 THEN 'AM' ELSE 'PM' END),
       Headway
FROM Run ORDER BY FromID, ToID, Minute;
