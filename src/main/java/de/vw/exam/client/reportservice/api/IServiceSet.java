package de.vw.exam.client.reportservice.api;

import de.vw.exam.client.reportservice.api.fileservice.ExamFileService;
import de.vw.exam.client.reportservice.api.reportservice.ExamReportService;
import de.vw.exam.client.reportservice.api.testbenchtokenservice.ExamTestbenchTokenService;
import de.vw.exam.client.reportservice.api.trustservice.ExamTrustService;
import de.vw.exam.client.utilities.rpc.security.AuthenticationException;

import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * An interface set is a collection of interfaces to report service services that are from the same implementation (e.g. Web-based, Filesystem-based). Only a
 * single implementation exists at runtime, it is selected by the EXAM_REPORT_SERVICE system property.
 * 
 */
public interface IServiceSet {

    /**
     * @return an api implementation of the ExamReportService. Returns null if the operation has not been supported in that version.
     * @throws AuthenticationException if access is denied.
     * @throws CommunicationException if connection to service fails. 
     * 
     */
    ExamReportService reportService() throws AuthenticationException, CommunicationException;

    /**
     * @return an api implementation of the ExamFileSerive. Returns null if the operation has not been supported in that version.
     * @throws AuthenticationException if access is denied.
     * @throws CommunicationException if connection to service fails. 
     */
    ExamFileService fileService() throws AuthenticationException, CommunicationException;

    /**
     * @return an api implementation of the ExamTestbenchTokenService. Returns null if the operation has not been supported in that version.
     * @throws AuthenticationException if access is denied.
     * @throws CommunicationException if connection to service fails. 
     */
    ExamTestbenchTokenService testbenchTokenService() throws AuthenticationException, CommunicationException;
    
    /**
     * @return an api implementation of the ExamTrustService. Returns null if the operation has not been supported in that version.
     * @throws AuthenticationException if access is denied.
     * @throws CommunicationException if connection to service fails. 
     */
    ExamTrustService trustService() throws AuthenticationException, CommunicationException;
    
    /**
     * Notify this Service implementation about changed preference properties listening to report service.
     */
    void propertyChanged(PropertyChangeEvent event);
    
}
