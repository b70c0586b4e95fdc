package de.vw.exam.reportservice.common.to.modify;

/**
 * Stand-in for the report service's transfer object FinalizeTestTO, which this project does not hold.
 */
public class FinalizeTestTO {
}
