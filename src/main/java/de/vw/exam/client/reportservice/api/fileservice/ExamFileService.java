package de.vw.exam.client.reportservice.api.fileservice;

import de.vw.exam.client.reportservice.api.IExamReportingService;

/**
 * The interface for the transfer and config api
 *
 */
public interface ExamFileService extends IExamReportingService {
    
    /**
     * 
     * @return implementation of the transfer api
     */
    TransferApi transferApi();
    
    /**
     * 
     * @return implementation of the config api
     */
    ConfigApi configApi();

}
