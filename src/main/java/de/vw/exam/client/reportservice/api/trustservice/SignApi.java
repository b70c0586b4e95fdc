/*
 * Declares the trust service signing call, which sends a SignRequestTO and returns the result as a
 * string, or fails with CommunicationException or IOException.
 */
package de.vw.exam.client.reportservice.api.trustservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;

import java.io.IOException;

public interface SignApi extends IClientDomain {

	// ========================== methods ======================================================

	String signMessage(final SignRequestTO signRequest) throws CommunicationException, IOException;

}
