/*
 * Hands each log line from OkHttp's HttpLoggingInterceptor either to the B4A log, when built
 * without arguments, or to a lower-cased "<event>_onlog" event carrying the line.
 */
package com.sylavio;

import anywheresoftware.b4a.BA;

import okhttp3.logging.HttpLoggingInterceptor;

public class myLogger implements HttpLoggingInterceptor.Logger  {
	
	BA ba;
	String EventName;
	
	public myLogger(BA ba,String EventName){
		this.ba=ba;
		this.EventName=EventName.toLowerCase(BA.cul)+"_onLog".toLowerCase(BA.cul);
	}
	
	public myLogger(){
		EventName="";
	}
	
	@Override
	public void log(String message) {
		// The no-argument constructor stores the literal "", so == matches it; the other
		// constructor's name always ends in "_onlog".
		if(EventName=="")
			BA.Log(message);
		else
			ba.raiseEvent(this, EventName, message);
	}

}
