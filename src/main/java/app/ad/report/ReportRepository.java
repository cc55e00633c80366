/*
 * Exposes one ReportService held in serviceLazy, a lazy holder built from
 * ReportServiceFactory.INSTANCE. The static getService, the instance getService and api all read
 * that same holder, so callers share whatever it yields.
 */
package app.ad.report;

import api.ReportApi;

import service.ReportService;

public final class ReportRepository implements ReportApi {

    public final kotlin.Lazy serviceLazy = com.bumptech.glide.RuntimeUtils.lazy(ReportServiceFactory.INSTANCE);

    public static final ReportService getService(ReportRepository reportRepository) {
        return (ReportService) reportRepository.serviceLazy.getValue();
    }

    @Override
    public final ReportService getService() {
        return (ReportService) this.serviceLazy.getValue();
    }

    @Override
    public final ReportService api() {
        return getService();
    }
}
