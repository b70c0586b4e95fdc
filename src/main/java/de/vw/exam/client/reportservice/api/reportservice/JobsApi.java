/*
 * Client contract for querying and cancelling jobs by id; each call takes the auth token and the
 * job id.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.JobResultTO;
import de.vw.exam.reportservice.common.to.JobTO;

public interface JobsApi  extends IClientDomain {
	
	/**
	 * Returns a JobResultTO, while the progress and cancel calls return a JobTO instead.
	 */
	JobResultTO getResult(String authToken, Long jobId) throws ReportServiceException, CommunicationException;
	JobTO getProgress(String authToken, Long jobId) throws ReportServiceException, CommunicationException;
	JobTO cancelJob(String authToken, Long jobId) throws ReportServiceException, CommunicationException;
	
}
