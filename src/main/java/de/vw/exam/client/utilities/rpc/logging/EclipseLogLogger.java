package de.vw.exam.client.utilities.rpc.logging;

import de.vw.exam.client.utilities.util.log.Log;

/**
 * Logs the failures of server calls to the Eclipse log.
 */
public class EclipseLogLogger {

    /**
     * @param message what failed
     * @param cause the failure
     */
    public void error(String message, Throwable cause) {
	Log.logger(this).error(message, cause);
    }
}
