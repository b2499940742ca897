package com.solrolor.limitlike
