/*
 * Client contract for recording errors against a job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.create.CreateErrorTO;

public interface ErrorsApi extends IClientDomain {
	
	/**
	 * Several errors can go in one varargs call; nothing is returned, so a failure shows only as a
	 * thrown exception.
	 */
	void create(String authToken, Long jobId, CreateErrorTO... errors) throws ReportServiceException, CommunicationException;
	
}
