/*
 * Plain bean for one health report entry: an integer report type, the child's name, the report's
 * name, code and URL, and a record time, each set and read through its own accessor.
 */
package com.syraren.mcy.patriarch.business.model.health;

public class HealthReport
{
    private int reportType;
    private String childName;
    private String reportName;
    private String reportCode;
    private String reportUrl;
    private String recTime;

    /**
     * If it is never set, reportType reads as 0, the int default.
     */
    public int getReportType()
    {
        return reportType;
    }

    public void setReportType(int reportType)
    {
        this.reportType = reportType;
    }

    public String getChildName()
    {
        return childName;
    }

    public void setChildName(String childName)
    {
        this.childName = childName;
    }

    public String getReportName()
    {
        return reportName;
    }

    public void setReportName(String reportName)
    {
        this.reportName = reportName;
    }

    public String getReportCode()
    {
        return reportCode;
    }

    public void setReportCode(String reportCode)
    {
        this.reportCode = reportCode;
    }

    public String getReportUrl()
    {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl)
    {
        this.reportUrl = reportUrl;
    }

    /**
     * recTime is stored as text and is never parsed or checked here.
     */
    public String getRecTime()
    {
        return recTime;
    }

    public void setRecTime(String recTime)
    {
        this.recTime = recTime;
    }
}
