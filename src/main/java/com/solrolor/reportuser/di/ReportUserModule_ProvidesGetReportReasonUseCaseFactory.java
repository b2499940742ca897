/*
 * Supplies a GetReportReasonUseCase by asking the ReportUserModule to build one from a
 * ReportReasonProvider. The constructor and create only store the module and the provider. Each
 * call to get resolves the provider at that moment and routes the value through the static helper.
 * The helper rejects a null result from the module method.
 */
package com.solrolor.reportuser.di;

import com.solrolor.reportuser.ReportReasonProvider;
import com.solrolor.reportuser.usecase.GetReportReasonUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportUserModule_ProvidesGetReportReasonUseCaseFactory implements Factory<GetReportReasonUseCase> {
    private final ReportUserModule module;
    /**
     * Held unresolved: get is what calls this provider, so no ReportReasonProvider is obtained
     * when this factory is built.
     */
    private final Provider<ReportReasonProvider> reportReasonProvider;

    public ReportUserModule_ProvidesGetReportReasonUseCaseFactory(ReportUserModule module, Provider<ReportReasonProvider> reportReasonProvider) {
        this.module = module;
        this.reportReasonProvider = reportReasonProvider;
    }

    @Override public GetReportReasonUseCase get() {
        return providesGetReportReasonUseCase(module, reportReasonProvider.get());
    }

    /**
     * Static builder that stores the module and the provider without calling either one.
     */
    public static ReportUserModule_ProvidesGetReportReasonUseCaseFactory create(
            ReportUserModule module,
            Provider<ReportReasonProvider> reportReasonProvider) {
        return new ReportUserModule_ProvidesGetReportReasonUseCaseFactory(module, reportReasonProvider);
    }

    public static GetReportReasonUseCase providesGetReportReasonUseCase(ReportUserModule instance,
            ReportReasonProvider reportReasonProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null use case.
        return Preconditions.checkNotNullFromProvides(instance.providesGetReportReasonUseCase(reportReasonProvider));
    }
}
