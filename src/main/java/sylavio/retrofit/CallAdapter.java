/*
 * Names the three result events and builds their arguments. getEvents gives the names in the order
 * Completed, Next, Error, and each on method returns the argument array for the matching event.
 * sender and eventName are ignored, so every request gets the same subs.
 */
package sylavio.retrofit;

/**
 * Gives the results of a request to the caller's own subs, EventName_Completed, EventName_Next and
 * EventName_Error as named in Initialize. Next gets the body, Error the message, Completed nothing.
 */
public class CallAdapter {
    private String[] events;

    public CallAdapter Initialize(String Completed, String Next, String Error) {
        events = new String[]{Completed, Next, Error};
        return this;
    }

    public String[] getEvents(Object sender, String eventName) {
        // Returns the same array each time, and null before Initialize.
        return events;
    }

    public Object[] onCompleted(Object sender, String eventName) {
        return new Object[0];
    }

    public Object[] onNext(Object sender, String eventName, Amir_ResponseBody body) {
        return new Object[]{body};
    }

    public Object[] onError(Object sender, String eventName, String message) {
        return new Object[]{message};
    }
}
