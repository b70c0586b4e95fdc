package de.vw.exam.reportservice.common.to;

/**
 * Stand-in for the report service's transfer object FileTO, which this project does not hold.
 */
public class FileTO {
}
