package com.j256.ormlite.dao;

import java.sql.SQLException;

/**
 * Iterable over the results of a raw query.
 * 
 * @param <T>
 *            The class that the objects that your raw SQL returns will be mapped to.
 */
public interface GenericRawResults<T> extends CloseableWrappedIterable<T> {

	void close() throws SQLException;

	T getFirstResult() throws SQLException;
}
