/*
 * Wraps a JSSE TrustManagerFactory for B4A. Creation goes through a helper returned by
 * Initializer(), whose methods replace the wrapped factory by algorithm name, optionally with a
 * provider. When creation fails, the error is logged and the previously wrapped object stays in
 * place. The factory must then be set up through InitKeyStore or InitManagerFactoryParameters
 * before getTrustManagers is used.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@BA.ShortName("Amir_TrustManagerFactory")
public class Amir_TrustManagerFactory extends AbsObjectWrapper<TrustManagerFactory> {

    /**
     * Each call returns a new helper bound to this wrapper; its methods change this wrapper's
     * object.
     */
    public Initializer Initializer(){return new Initializer(this);}

    public class Initializer
    {
        Amir_TrustManagerFactory  factory;
        public Initializer (Amir_TrustManagerFactory factory)
        {
            this.factory = factory;
        }
        public void Default ()
        {
            // Uses the platform's default trust algorithm name through the static
            // getDefaultAlgorithm below.
            NewInstance(getDefaultAlgorithm());
        }
        /**
         * An unknown algorithm is only logged, so the wrapper keeps whatever object it held
         * before.
         */
        public void NewInstance(String algorithm)
        {
            try {
                factory.setObject(TrustManagerFactory.getInstance(algorithm));
            } catch (NoSuchAlgorithmException e) {
                BA.LogError(e.getMessage());
            }
        }
        /**
         * Both exceptions are caught and logged separately; either one leaves the wrapper
         * unchanged.
         */
        public void NewInstance2(String algorithm, String provider)
        {
            try {
                try {
                    factory.setObject(TrustManagerFactory.getInstance(algorithm, provider));
                } catch (NoSuchProviderException e) {
                    BA.LogError(e.getMessage());
                }
            } catch (NoSuchAlgorithmException e) {
                BA.LogError(e.getMessage());
            }
        }
    }
    public static String getDefaultAlgorithm ()
    {
        return TrustManagerFactory.getDefaultAlgorithm();
    }
    public TrustManager[] getTrustManagers()
    {
        return getObject().getTrustManagers();
    }
    /**
     * Static check; null gives false because instanceof is false for null.
     */
    public static boolean IsX509TrustManager(TrustManager TrustManager) {
        if (TrustManager instanceof X509TrustManager) {
            return true;
        }
        return false;
    }
    public String getAlgorithm() {
        return getObject().getAlgorithm();
    }
    public String getProviderName()
    {
        return getObject().getProvider().getName();
    }
    /**
     * Exceptions from init go to the caller instead of being logged.
     */
    public void InitKeyStore (KeyStore keyStore) throws KeyStoreException {
        getObject().init(keyStore);
    }
    public void InitManagerFactoryParameters(ManagerFactoryParameters spec) throws InvalidAlgorithmParameterException {
        getObject().init(spec);
    }
}
