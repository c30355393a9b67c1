/*
 * Wraps an SSLSocket for B4A code and supplies a socket factory that passes each socket it creates
 * through a B4A event before handing it back. The factory gives all socket creation to a supplied
 * default factory. It then sends each result through enableOnSocket, which raises the
 * "_getsslsocket" event with a wrapper around the socket and adopts a socket that the handler
 * returns. Cipher-suite queries raise their own events and fall back to the delegate when no
 * handler exists or the handler returns null. The outer class's other methods forward straight to
 * the wrapped socket, so InitializeSSLSocket (or setObject) must run first.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

@BA.ShortName("Amir_SSLSocket")
public class Amir_SSLSocket extends AbsObjectWrapper<SSLSocket> {

    /**
     * If the constructor throws either checked exception, the message is logged and null is
     * returned, so callers must check for null. A null EventName throws NullPointerException from
     * toLowerCase, which these handlers do not catch.
     */
    public MySSLSocketFactory InitializeSSLSocketFactory (BA ba, String EventName, SSLSocketFactory defaultSSLSocketFactory){
        try {
            return new MySSLSocketFactory(ba, EventName, defaultSSLSocketFactory);
        } catch (KeyManagementException e) {
            BA.LogError(e.getMessage());
            return null;
        } catch (NoSuchAlgorithmException e) {
            BA.LogError(e.getMessage());
            return null;
        }
    }

    /**
     * A non-static inner class, so each factory keeps a reference to the Amir_SSLSocket that
     * created it; delegate does all the real socket work.
     */
    public class MySSLSocketFactory extends SSLSocketFactory{
        private SSLSocketFactory delegate;
        private BA ba;
        private String eventName;

        public MySSLSocketFactory(BA ba, String EventName, SSLSocketFactory defaultSSLSocketFactory) throws KeyManagementException, NoSuchAlgorithmException {
            this.ba = ba;
            this.delegate = defaultSSLSocketFactory;
            // The prefix is lowercased once so every event name built later is all lowercase, e.g.
            // "MyFactory" gives "myfactory_getsslsocket".
            eventName = EventName.toLowerCase(BA.cul);
        }
        @Override
        public String[] getDefaultCipherSuites() {
            // When a handler exists, its result is cast to String[]; a non-null value of any other
            // type throws ClassCastException, while null falls back to the delegate's list.
            if (ba.subExists(eventName + "_getdefaultciphersuites"))
            {
                Object ObjectValue = ba.raiseEvent(this, eventName  + "_getdefaultciphersuites");
                if (ObjectValue != null)
                    return (String []) ObjectValue;
                else
                    return delegate.getDefaultCipherSuites();
            }
            else
                return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            // Same rule as getDefaultCipherSuites: an existing handler's non-null result must be a
            // String[], and null falls back to the delegate.
            if (ba.subExists(eventName + "_getsupportedciphersuites"))
            {
                Object ObjectValue = ba.raiseEvent(this, eventName + "_getsupportedciphersuites");
                if (ObjectValue != null)
                    return (String []) ObjectValue;
                else
                    return delegate.getSupportedCipherSuites();
            }
            else
                return delegate.getSupportedCipherSuites();
        }


        /**
         * Every createSocket overload passes its arguments unchanged to the delegate and then
         * routes the result through enableOnSocket, so the event fires however the socket was
         * created.
         */
        @Override
        public Socket createSocket() throws IOException {
            return enableOnSocket(delegate.createSocket());
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
                throws IOException {
            return enableOnSocket(delegate.createSocket(socket, host, port, autoClose));
        }


        @Override
        public Socket createSocket(String host, int port) throws IOException,
                UnknownHostException {
            return enableOnSocket(delegate.createSocket(host, port));
        }


        @Override
        public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort)
                throws IOException, UnknownHostException {
            return enableOnSocket(delegate.createSocket(host, port, clientHost,
                    clientPort));
        }


        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableOnSocket(delegate.createSocket(host, port));
        }


        @Override
        public Socket createSocket(InetAddress address, int port,
                                   InetAddress clientAddress, int clientPort) throws IOException {
            return enableOnSocket(delegate.createSocket(address, port,
                    clientAddress, clientPort));
        }

        // Lets the B4A event handler inspect or replace each created SSL socket
        private Socket enableOnSocket(Socket socket)
        {
            Socket o = socket;
            // The instanceof test already rejects null, so plain (non-SSL) sockets, null, and
            // factories without a "_getsslsocket" handler all return the delegate's socket
            // unchanged.
            if (o != null && o instanceof SSLSocket && ba.subExists(eventName + "_getsslsocket"))
            {
                // A new wrapper around the same socket object, so settings the handler changes
                // through it, such as enabled protocols, apply to the socket that is returned.
                Amir_SSLSocket amir_sslSocket = new Amir_SSLSocket();
                amir_sslSocket.setObject((SSLSocket)o);
                Object ObjectValue = ba.raiseEvent(this, eventName + "_getsslsocket", amir_sslSocket);
                // The handler may return a raw SSLSocket or an Amir_SSLSocket (its wrapped socket
                // is taken); null or any other type keeps the original socket. Returning the
                // received wrapper therefore yields the same socket.
                if (ObjectValue != null)
                {
                    if (ObjectValue instanceof SSLSocket)
                    {
                        o = (SSLSocket) ObjectValue;
                    }
                    else if (ObjectValue instanceof Amir_SSLSocket)
                    {
                        o = ((Amir_SSLSocket)ObjectValue).getObject();
                    }
                }
            }

            return o;
        }
    }

    /**
     * Sets the socket that every other outer method reaches through getObject.
     */
    public void InitializeSSLSocket (SSLSocket sslSocket)
    {
        setObject(sslSocket);
    }

    /**
     * These accessors forward directly to the wrapped socket with no checks of their own.
     */
    public String[] getSupportedCipherSuites() {
       return getObject().getSupportedCipherSuites();
    }

    public String[] getEnabledCipherSuites() {
        return getObject().getEnabledCipherSuites();
    }

    public void setEnabledCipherSuites(String[] suites) {
        getObject().setEnabledCipherSuites(suites);
    }

    public String[] getSupportedProtocols() {
        return getObject().getSupportedProtocols();
    }

    public String[] getEnabledProtocols() {
        return getObject().getEnabledProtocols();
    }

    public void setEnabledProtocols(String[] protocols) {
        getObject().setEnabledProtocols(protocols);
    }

    public SSLSession getSession() {
        return getObject().getSession();
    }

    /**
     * Runs the TLS handshake on the wrapped socket; any IOException goes to the caller.
     */
    public void StartHandshake() throws IOException {
        getObject().startHandshake();
    }

    public void setUseClientMode(boolean mode) {
        getObject().setUseClientMode(mode);
    }

    public boolean getUseClientMode() {
        return getObject().getUseClientMode();
    }

    public void setNeedClientAuth(boolean need) {
        getObject().setNeedClientAuth(need);
    }

    public void setWantClientAuth(boolean want) {
        getObject().setWantClientAuth(want);
    }

    public boolean getNeedClientAuth() {
        return getObject().getNeedClientAuth();
    }

    public boolean getWantClientAuth() {
        return getObject().getWantClientAuth();
    }

    public void setEnableSessionCreation(boolean flag) {
        getObject().setEnableSessionCreation(flag);
    }

    public boolean getEnableSessionCreation() {
        return getObject().getEnableSessionCreation();
    }

    public SSLParameters getSSLParameters() {
        return getObject().getSSLParameters();
    }

    public void setSSLParameters(SSLParameters p) {
        getObject().setSSLParameters(p);
    }
}
