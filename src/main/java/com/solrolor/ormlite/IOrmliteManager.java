/*
 * Contract for getting one typed DAO for each stored entity, fifteen getters in all. Each getter
 * may throw SQLException when the DAO cannot be built. DatabaseHelper implements it, so callers
 * can depend on this interface instead of on the open helper.
 */
package com.solrolor.ormlite;

import com.solrolor.ormlite.dao.ContactDao;
import com.solrolor.ormlite.dao.CountryDao;
import com.solrolor.ormlite.dao.DirectRequestDao;
import com.solrolor.ormlite.dao.DmSuggestionDao;
import com.solrolor.ormlite.dao.FlirtDao;
import com.solrolor.ormlite.dao.GiftDao;
import com.solrolor.ormlite.dao.GiftTransactionDao;
import com.solrolor.ormlite.dao.GroupDao;
import com.solrolor.ormlite.dao.GroupMemberDao;
import com.solrolor.ormlite.dao.GroupedGiftItemDao;
import com.solrolor.ormlite.dao.GuaranteedMatchDao;
import com.solrolor.ormlite.dao.MatchItemDao;
import com.solrolor.ormlite.dao.MessageDao;
import com.solrolor.ormlite.dao.SuggestionDao;
import com.solrolor.ormlite.dao.TargetedCardDao;

import java.sql.SQLException;

public interface IOrmliteManager {

    ContactDao getContactDao() throws SQLException;

    MessageDao getMessageDao() throws SQLException;

    CountryDao getCountryDao() throws SQLException;

    GroupDao getGroupDao() throws SQLException;

    GroupMemberDao getGroupMemberDao() throws SQLException;

    MatchItemDao getMatchItemDao() throws SQLException;

    /**
     * The name is spelled getDirectRequstDao; any implementation must use exactly this spelling to
     * override it.
     */
    DirectRequestDao getDirectRequstDao() throws SQLException;

    GiftDao getGiftDao() throws SQLException;

    GiftTransactionDao getGiftTransactionDao() throws SQLException;

    SuggestionDao getSuggestionDao() throws SQLException;

    GuaranteedMatchDao getGuaranteedMatchDao() throws SQLException;

    FlirtDao getFlirtDao() throws SQLException;

    DmSuggestionDao getDmSuggestionDao() throws SQLException;

    TargetedCardDao getTargetedCardDao() throws SQLException;

    GroupedGiftItemDao getGroupedGiftItemDao() throws SQLException;
}
