/*
 * Client contract covering creating a test, adding its log file, modifying it and finalizing it,
 * with separate transfer objects for creation, modification and finalization.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.FileTO;
import de.vw.exam.reportservice.common.to.TestTO;
import de.vw.exam.reportservice.common.to.create.CreateFileTO;
import de.vw.exam.reportservice.common.to.create.CreateTestTO;
import de.vw.exam.reportservice.common.to.modify.FinalizeTestTO;
import de.vw.exam.reportservice.common.to.modify.ModifyTestTO;

public interface TestsApi extends IClientDomain {
	
	TestTO create(String authToken, Long xmlImportJobId, CreateTestTO testToCreate) throws ReportServiceException, CommunicationException;
	/**
	 * Same parameter shape as the report log file call in ReportsApi, also returning a FileTO.
	 */
	FileTO createLogfile(String authToken, Long xmlImportJobId, CreateFileTO logfileToCreate) throws ReportServiceException, CommunicationException;
	/**
	 * Modify and finalize return nothing, so success is signalled only by the absence of an
	 * exception.
	 */
	void modify(String authToken, Long jobId, ModifyTestTO modifyTestTO) throws ReportServiceException, CommunicationException;
	void finalizeTest(String authToken, Long jobId, FinalizeTestTO finalizeTest) throws ReportServiceException, CommunicationException;
	
}
