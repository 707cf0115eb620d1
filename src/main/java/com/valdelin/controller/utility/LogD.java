/*
 * Both overloads have empty bodies, so every call discards its arguments.
 */
package com.valdelin.controller.utility;

public class LogD {
	public static void d(String tag,String msg){
	}
	public static void d(String tag,String msg,Throwable throwable){
	}
}
