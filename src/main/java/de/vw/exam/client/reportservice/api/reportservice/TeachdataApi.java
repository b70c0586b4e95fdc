/*
 * Client contract for creating teach data under a job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.TeachdataTO;
import de.vw.exam.reportservice.common.to.create.CreateTeachdataTO;

public interface TeachdataApi extends IClientDomain {
	
	/**
	 * Several CreateTeachdataTO values go in one varargs call and come back as a TeachdataTO
	 * array.
	 */
	TeachdataTO[] create(String authToken, Long jobId, CreateTeachdataTO... toCreate) throws ReportServiceException, CommunicationException;
	
}
