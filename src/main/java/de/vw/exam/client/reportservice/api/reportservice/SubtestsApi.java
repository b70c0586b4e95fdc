/*
 * Client contract for creating subtests under a job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.SubtestTO;

public interface SubtestsApi extends IClientDomain {
	
	/**
	 * Takes SubtestTO values rather than a separate creation type, as varargs, and returns them as
	 * an array.
	 */
	SubtestTO[] create(String authToken, Long jobId, SubtestTO... subtests) throws ReportServiceException, CommunicationException;
	
}
