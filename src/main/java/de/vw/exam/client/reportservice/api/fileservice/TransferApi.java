package de.vw.exam.client.reportservice.api.fileservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;

import java.nio.file.Path;

/**
 * Methods for transferring files to the file service.
 * 
 * All methods blocks until operation is completed. That means, operations handle the connection to the server.
 */
public interface TransferApi extends IClientDomain {
    
    /**
     * Upload file
     * 
     * @param md5
     *            a checksum to ensure proper upload. May be NULL.
     * 
     * @param localFilePath
     *            the local file path
     *            
     * @param remoteResourceKey
     *            the remote resource the file is uploaded to
     * 
     * @param remoteFileName
     *            the file name on the remote side. If null of empty, the file name from the local path is 
     *            used. 
     *            
     * @return a status object. May return NULL if the task is queued an scheduled for execution later.
     *            
     * @throws CommunicationException
     * @throws UnsupportedOperationException
     *             if service is not supported by version
     */
    FileTransferStatus upload(String md5, Path localFilePath, String remoteResourceKey, String remoteFileName) throws CommunicationException;

}
