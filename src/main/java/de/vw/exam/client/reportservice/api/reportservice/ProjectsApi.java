/*
 * Client contract for creating projects and browsing report elements; both browse calls return
 * ReportElementTO arrays.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.ProjectTO;
import de.vw.exam.reportservice.common.to.ReportElementKind;
import de.vw.exam.reportservice.common.to.ReportElementTO;
import de.vw.exam.reportservice.common.to.create.CreateProjectTO;

public interface ProjectsApi extends IClientDomain {
	
	ProjectTO create(String authToken, Long xmlImportJobId, CreateProjectTO projectToCreate) throws ReportServiceException, CommunicationException;
	/**
	 * Needs only the auth token, with no job id.
	 */
	ReportElementTO[] getRootChildren(String authToken) throws ReportServiceException, CommunicationException;
	/**
	 * Parent kinds are varargs of ReportElementKind, so zero or more kinds may be passed alongside
	 * the job id.
	 */
	ReportElementTO[] getChildren(String authToken, Long jobId, ReportElementKind ... parentKinds) throws ReportServiceException, CommunicationException;
	
}
