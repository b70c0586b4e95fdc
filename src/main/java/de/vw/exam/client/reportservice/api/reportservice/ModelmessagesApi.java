/*
 * Client contract for creating model messages under a job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.ModelMessageTO;

public interface ModelmessagesApi extends IClientDomain {
	
	/**
	 * Takes a plain array rather than varargs, so callers must build the array themselves; nothing
	 * is returned.
	 */
	void create(String authToken, Long jobId, ModelMessageTO[] modelmessages) throws ReportServiceException, CommunicationException;
	
}
