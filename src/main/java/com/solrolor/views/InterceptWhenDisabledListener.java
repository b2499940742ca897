package com.solrolor.views;

public interface InterceptWhenDisabledListener{
}
