package de.vw.exam.client.reportservice.api;

/**
 * Hold the supported API Version strings.
 */
public class ApiVersion {

    /**
     * Each service is versioned separately, even though all three currently use the same value.
     */
    public static final String REPORT_SERVICE = "v1"; //$NON-NLS-1$
    public static final String FILE_SERVICE = "v1"; //$NON-NLS-1$
    public static final String TESTBENCH_TOKEN_SERVICE = "v1"; //$NON-NLS-1$

    private ApiVersion() {
	//keep me clean
    }
}
