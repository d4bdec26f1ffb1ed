/*
 * Wraps one page of assessment reports as a plain holder with no logic of its own.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.health.HealthReport;

import java.util.List;

/**
 * A page of assessment reports.
 */
public class HMAllReportListRsp {

    /**
     * Null until set; no default empty list is created.
     */
    private List<HealthReport> reports;

    public List<HealthReport> getReports() {
        return reports;
    }

    public void setReports(List<HealthReport> reports) {
        this.reports = reports;
    }
}
