package de.vw.exam.client.reportservice.api;

import de.vw.exam.client.reportservice.api.internal.Activator;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * A facade that allows reading and writing of report service preferences.
 */
public class ReportServicePreferences {

    /** The prefix all report service preferences start with */
    public static final String PREFIX = "reportservice.url"; //$NON-NLS-1$
    /** URL to the report service */
    public static final String P_REPORT_SERVICE_URL = PREFIX + "." + "reportservice"; //$NON-NLS-1$//$NON-NLS-2$
    /** URL to the file service */
    public static final String P_FILE_SERVICE_URL = PREFIX + "." + "fileservice"; //$NON-NLS-1$ //$NON-NLS-2$
    /** URL to the token service */
    public static final String P_TESTBENCH_TOKEN_SERVICE_URL = PREFIX + "." + "testbenchtokenservice"; //$NON-NLS-1$ //$NON-NLS-2$
    /** Port to access the trust service */
    public static final String P_TRUST_SERVICE_PORT = PREFIX + "." + "trustservice"; //$NON-NLS-1$ //$NON-NLS-2$
    /** The read timeout in millis. */
    public static final String P_READ_TIMEOUT = PREFIX + ".readtimeout"; //$NON-NLS-1$

    /** Defines how a client authenticates to the services. */
    public static final String P_AUTH_TYPE = PREFIX + ".authenticationtype"; //$NON-NLS-1$

    /** Name of temporary folder used to store files locally */
    public static final String P_LOCAL_STORAGE_PATH = "reportservice.localstorage.path"; //$NON-NLS-1$;

    /**
     * The report service clients calculate the a checksum prior to uploading/downloading a file. The checksum is a String encoded value to a digest of a file.
     * The code uses the MessageDigest API to identify checksum algorithm to be used. The name of the algorithm is stored in this property.
     */
    public static final String P_CHECKSUM_ALG = "reportservice.checksumalogorithm"; //$NON-NLS-1$

    /** Constant for certificate based authentication. */
    public static final String PKI_AUTH = "pki"; //$NON-NLS-1$

    /** Constant for TestbenchToken based authentication. */
    public static final String TBT_AUTH = "testbenchtoken"; //$NON-NLS-1$

    /**
     * The store is taken at construction, so the Activator must already be started. Each getter
     * reads the current value, never a cached copy.
     */
    private final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

    /**
     * @return the url of the report service
     */
    public String getReportServiceUrl() {
	return store.getString(P_REPORT_SERVICE_URL);
    }

    /**
     * @return the url of the file service
     */
    public String getFileServiceUrl() {
	return store.getString(P_FILE_SERVICE_URL);
    }

    /**
     * Get the url for the token service.
     * 
     * @return the url for the token service
     */
    public String getTestbenchTokenServiceUrl() {
	return store.getString(P_TESTBENCH_TOKEN_SERVICE_URL);
    }
    
    /**
     * Stored as an int preference. The store yields 0 when the key has no value.
     */
    public int getTrustServicePort() {
	return store.getInt(P_TRUST_SERVICE_PORT);
    }

    /**
     * @return the message digest alg used to annotate the integrity of a transfered file.
     */
    public String getHashAlgorithm() {
	// An unset key yields the empty string, which MessageDigestProvider then treats as an unknown
	// algorithm and replaces with the default.
	return store.getString(P_CHECKSUM_ALG);
    }

    /**
     * @return the default hash algorithm to be used if configured one cannot be used. The default is hard coded in default preferences. This allows to change the algorithm
     *         without changing the code.
     */
    public String getDefaultHashAlgorithm() {
	// Reads only the default layer, ignoring any user override of the same key.
	return store.getDefaultString(P_CHECKSUM_ALG);
    }

    /**
     * @return the folder to store temporary files locally. The folder may not exist and it must exist prior to use.
     */
    public String getLocalStoragePath() {
	// This key lies outside PREFIX, so ExamReportServiceRepo does not forward its changes to the
	// services.
	return store.getString(P_LOCAL_STORAGE_PATH);
    }

    /**
     * @return the authentication type as String constant. Use PKI_AUT or TBT_AUTH constant to differentiate a type.
     * @see #PKI_AUTH
     * @see #TBT_AUTH
     */
    public String getAuthenticationType() {
	// The value is not checked against PKI_AUTH or TBT_AUTH here, so callers must compare it
	// themselves.
	return store.getString(P_AUTH_TYPE);
    }
    
    /**
     * @return the read timeout in millis.;
     */
    public int getReadTimeout() {
	// Milliseconds. Returns 0 when unset.
	return store.getInt(P_READ_TIMEOUT);
    }

}
