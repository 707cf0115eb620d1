/*
 * Shows the three fares of one BeanRoute, each with a rupee sign in front. The route is stored in
 * the fragment's arguments under the key "route", and onCreateView reads it from there rather than
 * from the field. The field is empty when the framework rebuilds the fragment through the
 * no-argument constructor.
 */
package com.valdelin.view.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valdelin.R;
import com.valdelin.model.bean.BeanRoute;

public class FragmentFareDetails extends Fragment {
    BeanRoute route;
    private TextView tvToken;
    private TextView tvVarshikToken;
    private TextView tvGroupToken;

    /** The framework makes the fragment again with this constructor; the route comes back from its arguments. */
    public FragmentFareDetails() {
    }

    public FragmentFareDetails(BeanRoute route) {
        this.route=route;
        Bundle arguments = new Bundle();
        arguments.putSerializable("route", route);
        setArguments(arguments);
    }


    private void init(View view) {
      tvToken=view.findViewById(R.id.tvToken);
      tvVarshikToken=view.findViewById(R.id.tvVarshikTokan);
      tvGroupToken=view.findViewById(R.id.tvGroupToken);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fare_details, container, false);
        init(view);
        route = (BeanRoute) getArguments().getSerializable("route");
        if(route!=null) {

            // With no route in the arguments, the three views keep the text from the layout.
            tvToken.setText("₹"+route.getToken());
            tvVarshikToken.setText("₹"+route.getVarshikToken());
            tvGroupToken.setText("₹"+route.getGroupToken());

        }
        return view;
    }
}
