/*
 * Supplies a ReportUserViewModelFactory built by the ReportUserModule from three dependencies: a
 * metrics reporter, a report-user use case and a get-report-reason use case. The constructor and
 * create only keep the module and the three providers. Each get resolves all three providers, then
 * calls the static helper. The helper passes the values to the module and rejects a null result.
 */
package com.solrolor.reportuser.di;

import com.solrolor.report.MetricsReporter;
import com.solrolor.reportuser.usecase.GetReportReasonUseCase;
import com.solrolor.reportuser.usecase.ReportUserUseCase;
import com.solrolor.reportuser.viewmodel.ReportUserViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportUserModule_ProvidesReportUserViewModelFactoryFactory implements Factory<ReportUserViewModelFactory> {
    private final ReportUserModule module;
    /**
     * These three providers are held, not resolved; nothing is fetched from them until get runs.
     */
    private final Provider<MetricsReporter> metricsReporterProvider;
    private final Provider<ReportUserUseCase> reportUserUseCaseProvider;
    private final Provider<GetReportReasonUseCase> getReportReasonUseCaseProvider;

    public ReportUserModule_ProvidesReportUserViewModelFactoryFactory(ReportUserModule module,
            Provider<MetricsReporter> metricsReporterProvider,
            Provider<ReportUserUseCase> reportUserUseCaseProvider,
            Provider<GetReportReasonUseCase> getReportReasonUseCaseProvider) {
        this.module = module;
        this.metricsReporterProvider = metricsReporterProvider;
        this.reportUserUseCaseProvider = reportUserUseCaseProvider;
        this.getReportReasonUseCaseProvider = getReportReasonUseCaseProvider;
    }

    @Override public ReportUserViewModelFactory get() {
        // Java evaluates the three provider calls left to right, so the metrics reporter is
        // obtained first and the reason use case last. An exception from one provider stops the
        // later calls, and no factory is built.
        return providesReportUserViewModelFactory(module, metricsReporterProvider.get(), reportUserUseCaseProvider.get(), getReportReasonUseCaseProvider.get());
    }

    /**
     * Only stores its arguments; no provider is called here, so create can run before any
     * dependency can be resolved.
     */
    public static ReportUserModule_ProvidesReportUserViewModelFactoryFactory create(
            ReportUserModule module, Provider<MetricsReporter> metricsReporterProvider,
            Provider<ReportUserUseCase> reportUserUseCaseProvider,
            Provider<GetReportReasonUseCase> getReportReasonUseCaseProvider) {
        return new ReportUserModule_ProvidesReportUserViewModelFactoryFactory(module, metricsReporterProvider, reportUserUseCaseProvider, getReportReasonUseCaseProvider);
    }

    public static ReportUserViewModelFactory providesReportUserViewModelFactory(
            ReportUserModule instance, MetricsReporter reporter, ReportUserUseCase reportUserUseCase,
            GetReportReasonUseCase getReportReasonUseCase) {
        // Hands the already-resolved values straight to the module method, then throws a
        // NullPointerException if that method returned null.
        return Preconditions.checkNotNullFromProvides(instance.providesReportUserViewModelFactory(reporter, reportUserUseCase, getReportReasonUseCase));
    }
}
