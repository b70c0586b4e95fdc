package de.vw.exam.client.reportservice.api;

import de.vw.exam.client.utilities.util.image.ExamImageDescriptor;

/**
 * Defines constants for report service images.
 */
public interface ReportServiceImageConstants  {

    /** Image for a project node */
    public static final ExamImageDescriptor RS_PROJECT = new ExamImageDescriptor("de.vw.exam.client.reportservice.api", "icons/rsProject.png"); //$NON-NLS-1$ //$NON-NLS-2$
    
    /** Image for locked project. */
    public static final ExamImageDescriptor RS_PROJECT_LOCKED = new ExamImageDescriptor("de.vw.exam.client.reportservice.api", "icons/rsProject_locked.png"); //$NON-NLS-1$ //$NON-NLS-2$
   
}
