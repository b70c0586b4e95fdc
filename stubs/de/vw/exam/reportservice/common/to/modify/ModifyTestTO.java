package de.vw.exam.reportservice.common.to.modify;

/**
 * Stand-in for the report service's transfer object ModifyTestTO, which this project does not hold.
 */
public class ModifyTestTO {
}
