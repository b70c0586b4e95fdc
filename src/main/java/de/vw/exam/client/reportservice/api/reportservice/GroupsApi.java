/*
 * Client contract for creating a group within an import job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.GroupTO;
import de.vw.exam.reportservice.common.to.create.CreateGroupTO;

public interface GroupsApi extends IClientDomain {
	
	/**
	 * The job id parameter is named for an XML import job; the call returns the created group as a
	 * GroupTO.
	 */
	GroupTO create(String authToken, Long xmlImportJobId, CreateGroupTO groupToCreate) throws ReportServiceException, CommunicationException;
	
}
