package com.solrolor;

public final class Modules {
    /**
     * A list of modules to use for the application graph.
     */
    static Object[] list(Application application) {
        return new Object[]{new SolrolorModule(application)};
    }

}
