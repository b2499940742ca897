/*
 * Keeps a short in-memory list of guaranteed match profiles, loaded from the database and refilled
 * from the server when it runs empty. The target size comes from remote config, and a value of 0
 * is raised to 1. Server results arrive one page at a time. Each page is filtered into
 * tempGuaranteedMatches, and the next page is requested until the target is reached or the server
 * returns nothing more. The collected rows are then synced to the database and reloaded.
 * isLoadingFromServer stops a second request chain from starting while one is running. Match-list
 * changes delete guaranteed rows for users who became matches and then reload.
 */
package com.solrolor.data.managers;

import android.os.AsyncTask;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Gender;
import com.solrolor.api.thrift.ReferencedProfile;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.Preferences;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorGuaranteedMatch;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuaranteedMatchManager {

	private final BusProvider bus;
	private final CommonOrmService commonOrmService;
	private final ThriftConnector thriftConnector;
	private final MainConfigManager mainConfigManager;
	private final ContactsManager contactsManager;
	private final PreferencesManager preferencesManager;
	private final MatchListManager matchListManager;
	private final ProfileManager profileManager;

	/**
	 * Wrapped in a synchronized list by the constructor, because background tasks and bus handlers
	 * both touch it.
	 */
	private List<GuaranteedMatch> allGuaranteedMatches = new ArrayList<>();
	/**
	 * Collects the accepted profiles across the pages of one request chain. It is cleared only
	 * when a new chain starts.
	 */
	private List<SolrolorGuaranteedMatch> tempGuaranteedMatches = new ArrayList<>();
	private int guaranteedMatchesCount;
	/**
	 * Stays 0 when the constructor's userId string is not an integer.
	 */
	private int userId;
	private boolean isLoadingFromServer;

	public GuaranteedMatchManager(BusProvider bus,
	                              CommonOrmService commonOrmService,
	                              ThriftConnector thriftConnector,
	                              ContactsManager contactsManager,
	                              MainConfigManager mainConfigManager,
	                              PreferencesManager preferencesManager,
	                              MatchListManager matchListManager,
	                              String userId,
	                              ProfileManager profileManager) {
		this.bus = bus;
		this.commonOrmService = commonOrmService;
		this.thriftConnector = thriftConnector;
		this.mainConfigManager = mainConfigManager;
		this.contactsManager = contactsManager;
		this.preferencesManager = preferencesManager;
		this.matchListManager = matchListManager;
		this.profileManager = profileManager;

		allGuaranteedMatches = Collections.synchronizedList(allGuaranteedMatches);

		try {
			this.userId = Integer.parseInt(userId);
		} catch (Exception ignored) {
		}

		this.bus.register(this);

		guaranteedMatchesCount = mainConfigManager.getMainConfigModel().getIntegerValue("guaranteedMatchesCount");

		if (guaranteedMatchesCount == 0) {
			guaranteedMatchesCount = 1;
		}

		// The list is filled synchronously here, which decides whether the server must be asked
		// right away.
		loadAllGuaranteedMatchesFromDB();
		if (allGuaranteedMatches.isEmpty()) {
			loadGuaranteedMatchesFromServer();
		}
	}

	/**
	 * Rebuilds the list from the newest stored rows, up to guaranteedMatchesCount. An id that
	 * removeMatch takes out of the match list causes an update event instead of an entry.
	 * Otherwise a row is kept only if the user has no contact or the contact is already a
	 * GuaranteedMatch, and any other row is deleted from the database.
	 */
	public synchronized void loadAllGuaranteedMatchesFromDB() {
		allGuaranteedMatches.clear();
		List<SolrolorGuaranteedMatch> guaranteedMatches = commonOrmService.getGuaranteedMatches(guaranteedMatchesCount);
		for (SolrolorGuaranteedMatch match : guaranteedMatches) {
			if (matchListManager.removeMatch(match.getId())) {
				bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
			} else {
				SolrolorContact contact = contactsManager.getContactForUserId(match.getId());
				if (contact == null || contact instanceof GuaranteedMatch) {
					allGuaranteedMatches.add(new GuaranteedMatch(match));
				} else {
					commonOrmService.deleteGuaranteedMatch(match.getId());
				}
			}
		}

		contactsManager.updateGuaranteedMatches(allGuaranteedMatches);
		// The event carries a copy of the list, so later reloads do not change it.
		bus.post(new GuaranteedMatchesLoadedEvent(new ArrayList<>(allGuaranteedMatches)));
	}

	public void loadGuaranteedMatchesFromServer() {
		// Does nothing before the main activity launches or while a chain is in flight. The first
		// page uses 0L as its reference time.
		if (Application.isMainActivityLaunched() && (!isLoadingFromServer)) {
			isLoadingFromServer = true;
			tempGuaranteedMatches.clear();
			thriftConnector.guaranteedMatches(profileManager.getToken(), 24, 0L);
		}
	}

	@Subscribe
	public void onGuaranteedMatchesResponse(final ThriftConnector.GuaranteedMatchesResponse response) {
		// A failed or empty page ends the chain and clears the flag. Whatever was collected, even
		// below the target, is stored and reloaded. With nothing collected, the database is left
		// as it was.
		if (!response.isSuccessful() || response.profiles == null || response.profiles.isEmpty()) {
			isLoadingFromServer = false;
			if (!tempGuaranteedMatches.isEmpty()) {
				commonOrmService.synchronizeGuaranteedMatches(tempGuaranteedMatches);
				loadAllGuaranteedMatchesFromDB();
			}
		} else {
			executeInBackground(new BackgroundTask() {
				@Override
				public void execute() {

					Preferences preferences = preferencesManager.getPreferences();

					List<ReferencedProfile> list = response.profiles;

					for (ReferencedProfile referencedProfile : list) {
						// Users who already exist as an ordinary contact are skipped, so only new
						// users or existing guaranteed matches are collected.
						SolrolorContact contact = contactsManager.getContactForUserId(referencedProfile.profile.userId.intValue());
						if (contact != null && !(contact instanceof GuaranteedMatch)) {
							continue;
						}

						if (!isPreferredGender(preferences.getGender(), referencedProfile.profile.gender)) {
							continue;
						}

						tempGuaranteedMatches.add(new SolrolorGuaranteedMatch(referencedProfile.profile));

						// With a target of 3, a page where 5 profiles qualify stops after the
						// third. If a page yields only 2, the next page is requested and
						// collection continues from there.
						if (tempGuaranteedMatches.size() == guaranteedMatchesCount) {
							break;
						}
					}

					if (tempGuaranteedMatches.size() < guaranteedMatchesCount) {
						// not enough yet, request the next page older than the last profile
						long lastReferenceCreatedTime = list.get(list.size() - 1).referenceCreated;
						thriftConnector.guaranteedMatches(profileManager.getToken(), 24, lastReferenceCreatedTime);
					} else {
						commonOrmService.synchronizeGuaranteedMatches(tempGuaranteedMatches);
						loadAllGuaranteedMatchesFromDB();

						isLoadingFromServer = false;
					}
				}
			});
		}
	}

	/**
	 * A profile of gender BOTH always passes, and so does any profile when the preference is
	 * MALE_AND_FEMALE. Otherwise the genders must match, so a FEMALE preference rejects a MALE
	 * profile.
	 */
	private boolean isPreferredGender(Preferences.Gender preferredGender, Gender gender) {
		return (preferredGender == Preferences.Gender.FEMALE && gender == Gender.FEMALE)
				|| (preferredGender == Preferences.Gender.MALE && gender == Gender.MALE)
				|| preferredGender == Preferences.Gender.MALE_AND_FEMALE
				|| gender == Gender.BOTH;
	}

	@Subscribe
	public synchronized void onMatchListUpdate(ContactsManager.MatchListChanged event) {
		executeInBackground(new BackgroundTask() {
			@Override
			public void execute() {
				// Copies the matches so the loop does not iterate ContactsManager's own
				// collection. Each match's user id removes any guaranteed row for that user.
				List<SolrolorContact> contacts = new ArrayList<>(contactsManager.getMatches());

				if (contacts.size() > 0) {
					for (SolrolorContact contact : contacts) {
						commonOrmService.deleteGuaranteedMatch("" + contact.getUserId());
					}
				}

				loadAllGuaranteedMatchesFromDB();

				if (allGuaranteedMatches.isEmpty()) {
					loadGuaranteedMatchesFromServer();
				}
			}
		});
	}

	/**
	 * Compares the text id with each decimal user id, so "42" matches userId 42. A null id or an
	 * empty list gives false.
	 */
	public synchronized boolean contains(String fromId) {
		boolean fromGuaranteedMatch = false;

		if (fromId != null && allGuaranteedMatches != null && !allGuaranteedMatches.isEmpty()) {
			for (GuaranteedMatch match : allGuaranteedMatches) {
				if (fromId.equals("" + match.getUserId())) {
					fromGuaranteedMatch = true;
					break;
				}
			}
		}

		return fromGuaranteedMatch;
	}

	/**
	 * Linear search that returns null when no entry has that user id.
	 */
	private GuaranteedMatch getItem(long userId) {
		GuaranteedMatch matchItem = null;
		for (GuaranteedMatch match : allGuaranteedMatches) {
			if (match.getUserId() == userId) {
				matchItem = match;
				break;
			}
		}
		return matchItem;
	}

	/**
	 * Sends one profile request per entry. The answers arrive through onFullUserProfile.
	 */
	public synchronized void refreshCountryCodeForGuaranteedMatches() {
		for(GuaranteedMatch item : allGuaranteedMatches) {
			thriftConnector.profile(profileManager.getToken(), item.getUserId());
		}
	}

	@Subscribe
	public synchronized void onFullUserProfile(ThriftConnector.FullUserProfileResponse response) {
		if (response.isSuccessful()) {
			GuaranteedMatch findProfile = getItem(response.fullUserProfile.userId.intValue());
			if (findProfile != null) {
				findProfile.setCountryCode(response.fullUserProfile.countryCode);
				findProfile.setLocation(response.fullUserProfile.location);
			}
		}
	}

	public static class GuaranteedMatchesLoadedEvent {
		public List<GuaranteedMatch> guaranteedMatches;

		GuaranteedMatchesLoadedEvent(List<GuaranteedMatch> guaranteedMatches) {
			this.guaranteedMatches = guaranteedMatches;
		}
	}

	private <T extends BackgroundTask> void executeInBackground(final T bgTask) {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				bgTask.execute();
				return null;
			}
		};
		task.execute();
	}

	private interface BackgroundTask {
		void execute();
	}
}
