/*
 * Resends an OkHttp request while a condition picked by Type still holds, up to RetryCount
 * resends, to ride out offline periods, failed calls, given status codes or given status messages.
 * intercept makes the first send through doRequest, then enters the one loop whose Type matches;
 * each pass rebuilds the request from its URL, sends it, and raises the lower-cased
 * "<event>_onretry" B4A event with the attempt number, the limit, the Type and the request when
 * that sub exists. The last response reached is returned, even if the condition still holds.
 */
package com.sylavio;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;

import com.tamic.novate.util.NetworkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Retry implements Interceptor{

	/**
	 * Limit on resends per intercept call, shared by every call through this instance.
	 */
	int RetryCount;
	BA ba;
	/**
	 * Type picks the loop in intercept; msg is the text the Message types look for and stays null
	 * with the four-argument constructor.
	 */
	String ev,Type,msg;
	public Retry(int RetryCount,BA ba,String EventName,String Type){
		this.RetryCount=RetryCount;
		this.ba=ba;
		this.ev=EventName.toLowerCase(BA.cul)+"_onRetry".toLowerCase(BA.cul);
		// Interned, so the == comparisons below also match a Type built at run time.
		this.Type=Type.intern();
	}
	public Retry(int RetryCount,BA ba,String EventName,String Type,String Msg){
		this.RetryCount=RetryCount;
		this.ba=ba;
		this.ev=EventName.toLowerCase(BA.cul)+"_onRetry".toLowerCase(BA.cul);
		this.Type=Type.intern();
		this.msg=Msg;
	}
	
	@Override
	public Response intercept(Chain chain) throws IOException {
		int i=0;
		Request request=chain.request();
		// zero means "use the default retry limit"
		if(RetryCount==0){
			// The replacement is written to the field, so later calls also see 100.
			RetryCount=100;
		}
		// Only the network state is polled, with no pause between checks; the request is then sent
		// once whether or not the network came back. The event sender is the chain, since no
		// response exists yet.
		if(Type=="NetworkAvailable"){
			while(!NetworkUtil.isNetworkAvailable(ba.context)&&i<RetryCount){
				i++;
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(chain, null, 0, ev, true, new Object[]{i,RetryCount,Type,request});}
			}
			return doRequest(chain,request);
		}
		// doRequest throws here for every Type but IsNull, so only IsNull can reach the loops with
		// a null response.
		Response response = doRequest(chain, request);
		if(Type=="IsNull"){
			// With RetryCount 3 and a failing host: the first send gives null, passes 1 and 2 give
			// null again, and pass 3 calls proceed directly and throws, so at most four sends are
			// made. With a negative RetryCount the loop never runs and a failed first send returns
			// null.
			while((response==null) && (i<RetryCount)){
				String url=request.url().toString();
				// newBuilder keeps method, headers and body, so each resend is a fresh Request
				// equal to the original.
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				// The last attempt's failure goes to the caller.
				response = i<RetryCount ? doRequest(chain, newRequest) : chain.proceed(newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsNotSuccessful"){
			// Each loop ends at the first response its condition rejects or after RetryCount
			// resends: RetryCount 2 with three 500 replies returns the third.
			while((!response.isSuccessful()) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsBodyNull"){
			while((response.body()==null) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsNRNull"){
			while((response.networkResponse()==null) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsNRBodyNull"){
			// The network, prior and cache responses never carry a body, so the three body types look
			// at the body of the response that such a sub-response is part of.
			while((response.networkResponse()!=null && response.body()==null) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="NRIsNotSuccessful"){
			// Sub-response conditions test for null first, so a response without that sub-response
			// ends the loop instead of throwing.
			while((response.networkResponse()!=null && !response.networkResponse().isSuccessful()) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsPRNull"){
			while((response.priorResponse()==null) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsPRBodyNull"){
			while((response.priorResponse()!=null && response.body()==null) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="PRIsNotSuccessful"){
			while((response.priorResponse()!=null && !response.priorResponse().isSuccessful()) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsCRNull"){
			while((response.cacheResponse()==null) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="IsCRBodyNull"){
			while((response.cacheResponse()!=null && response.body()==null) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		if(Type=="CRIsNotSuccessful"){
			while((response.cacheResponse()!=null && !response.cacheResponse().isSuccessful()) && (i<RetryCount)){
				String url=request.url().toString();
				Request newRequest =request.newBuilder().url(url).build();
				i++;
				response = doRequest(chain, newRequest);
				if(ba.subExists(ev)){
					ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
			}
		}
		// Types of the form "<prefix>#<status code>"
		if(Type.startsWith("Code")||Type.startsWith("NRCode")||Type.startsWith("PRCode")||Type.startsWith("CRCode")){
			// "Code#503" splits on "#" into "Code" and "503", giving 503; a Type without "#"
			// throws ArrayIndexOutOfBoundsException, a non-numeric part NumberFormatException.
			int Code=Integer.parseInt(Regex.Split("#",Type)[1]);
			// "NRCode", "PRCode" and "CRCode" don't start with "Code", so only one of the four
			// loops runs.
			if(Type.startsWith("Code")){
				// A repeated 503 is resent; a success or a different failing code stops the loop.
				while(!response.isSuccessful()&&response.code()==Code&&i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
				}
			}
			if(Type.startsWith("NRCode")){
				while(response.networkResponse()!=null && !response.networkResponse().isSuccessful() && response.networkResponse().code()==Code && i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
				}
			}
			if(Type.startsWith("PRCode")){
				while(response.priorResponse()!=null && !response.priorResponse().isSuccessful()&& response.priorResponse().code()==Code && i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});
					}
				}
			}
			if(Type.startsWith("CRCode")){
				while(response.cacheResponse()!=null && !response.cacheResponse().isSuccessful() && response.cacheResponse().code()==Code && i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
				}
			}
		}
		// contains(msg) throws NullPointerException when msg is null, so these Types need the
		// five-argument constructor.
		if(Type=="Message"||Type=="NRMessage"||Type=="PRMessage"||Type=="CRMessage"){
			if(Type=="Message"){
				// A substring match on the status message: msg "Unavailable" matches "Service
				// Unavailable".
				while(!response.isSuccessful() && response.message().contains(msg) && i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
				}

			}
			if(Type=="NRMessage"){
				while(response.networkResponse()!=null && !response.networkResponse().isSuccessful() && response.networkResponse().message().contains(msg) && i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
				}

			}
			if(Type=="PRMessage"){
				while(response.priorResponse()!=null && !response.priorResponse().isSuccessful()&& response.priorResponse().message().contains(msg) && i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}

				}
			}
			if(Type=="CRMessage"){
				while(response.cacheResponse()!=null && !response.cacheResponse().isSuccessful() && response.cacheResponse().message().contains(msg) && i<RetryCount){
					String url=request.url().toString();
					Request newRequest =request.newBuilder().url(url).build();
					i++;
					response = doRequest(chain, newRequest);
					if(ba.subExists(ev)){
						ba.raiseEventFromDifferentThread(response, null, 0, ev, true, new Object[]{i,RetryCount,Type,newRequest});}
				}
			}
		}
		return response;
	}

	// With IsNull a request that throws gives null, so that it is sent again; with any other type
	// the failure goes to the caller.
	private Response doRequest(Chain chain, Request request) throws IOException {
		Response response=null;
		try{
			response=chain.proceed(request);
		}catch(Exception e){
			// RuntimeExceptions are caught as well, so under IsNull they also become null.
			if(Type!="IsNull") throw e;
		}
		return response;
	}
}
