/*
 * Client contract for creating a report and its log file, importing report XML, and finalizing a
 * report, each call taking the auth token and a job id.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.FileTO;
import de.vw.exam.reportservice.common.to.ReportElementTO;
import de.vw.exam.reportservice.common.to.ReportTO;
import de.vw.exam.reportservice.common.to.create.CreateFileTO;
import de.vw.exam.reportservice.common.to.create.CreateReportTO;

import java.io.InputStream;

public interface ReportsApi extends IClientDomain {
	
	ReportTO create(String authToken, Long xmlImportJobId, CreateReportTO reportToCreate) throws ReportServiceException, CommunicationException;
	FileTO createLogfile(String authToken, Long xmlImportJobId, CreateFileTO logfileToCreate) throws ReportServiceException, CommunicationException;
	/**
	 * Reads the report XML from an InputStream; the job id is that of the initial report, and the
	 * imported elements come back as an array.
	 */
	ReportElementTO[] importXmlReport(String authToken, Long jobIdOfInitialReport, InputStream reportXmlContent) throws ReportServiceException, CommunicationException;
	/**
	 * Takes a reason string and returns a Long.
	 */
	Long finalizeReport(String authToken, Long jobId, String reason) throws ReportServiceException, CommunicationException;
	
}
