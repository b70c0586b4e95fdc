package de.vw.exam.client.reportservice.api.fileservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.reportservice.common.to.FileStoreConfigurationTO;

/**
 * The config part of the delivered file service
 *
 */
public interface ConfigApi {
    
    /** Returns the file service configuration
     * 
     * @param projectId 
     * 
     * @return The configuration
     * @throws ReportServiceException
     * @throws CommunicationException 
     */ 
    FileStoreConfigurationTO getFileServiceConfiguration(String projectId) throws ReportServiceException, CommunicationException;


}
