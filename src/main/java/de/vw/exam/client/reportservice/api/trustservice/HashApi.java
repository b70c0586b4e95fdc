/*
 * Declares the trust service's hash operations: storing a hash, and reading hashes back as
 * strings. Both read calls take the same request type, so one request object can serve either
 * call.
 */
package de.vw.exam.client.reportservice.api.trustservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;

import java.io.IOException;

public interface HashApi extends IClientDomain {

	// ========================== methods ======================================================

	void storeHash(final StoreHashRequestTO storeHashRequest) throws CommunicationException, IOException;

	String getHashes(final GetHashesRequestTO getHashesRequest) throws CommunicationException, IOException;

	/**
	 * Takes the same GetHashesRequestTO as getHashes; only the method name separates the two
	 * lookups here.
	 */
	String getHash(final GetHashesRequestTO getHashesRequest) throws CommunicationException, IOException;

}
