/*
 * Keeps the group entries of the contact list in step with the local database and with the rooms
 * the server says the user belongs to. loadGroupsFromServer sends a request, and the answer comes
 * back as a bus event. onGetMemberRooms turns each room into a group row keyed by a hash of the
 * room JID. A background task then syncs those rows with the database, sorts them and hands them
 * to ContactsManager. The same rooms go to the MUC client. Room-joined and participant-joined
 * events fetch member profiles from the user service and store them as group member rows under the
 * same hashed group id.
 */
package com.solrolor.data.managers;

import android.os.AsyncTask;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.ChatRoomInfo;
import com.solrolor.api.thrift.FullUserProfile;
import com.solrolor.api.thrift.UserReferenceType;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.data.managers.model.Group;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorGroup;
import com.solrolor.ormlite.entity.SolrolorGroupMember;
import com.solrolor.utils.Log;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.StringUtils;
import com.solrolor.xmpp.MucClient;
import com.solrolor.xmpp.events.ParticipantJoinedEvent;
import com.solrolor.xmpp.events.RoomJoinedEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.jivesoftware.smackx.muc.Affiliate;

public class GroupsManager {

	private final BusProvider bus;
	private final MucClient mucClient;
	private final CommonOrmService ormService;
	private final ContactsManager contactsManager;
	private final ThriftConnector thriftConnector;
	private final ProfileManager profileManager;

	public GroupsManager(BusProvider bus, CommonOrmService ormService, ContactsManager contactsManager,
	                     MucClient mucClient, ThriftConnector thriftConnector, ProfileManager profileManager) {
		this.bus = bus;
		this.mucClient = mucClient;
		this.ormService = ormService;
		this.contactsManager = contactsManager;
		this.thriftConnector = thriftConnector;
		this.profileManager = profileManager;

		// Registers the @Subscribe handlers below. The stored groups are then loaded synchronously
		// on the constructing thread.
		this.bus.register(this);

		loadGroupsFromDB();
	}

	/**
	 * Wraps each stored row in a Group, in the order getGroupsSorted returns them. The result
	 * replaces the groups held by ContactsManager, and no server call is made.
	 */
	public void loadGroupsFromDB() {
		List<Group> dbGroups = new ArrayList<>();
		List<SolrolorGroup> listContact = ormService.getGroupsSorted();
		for (SolrolorGroup room : listContact) {
			Group group = new Group();
			group.setSolrolorData(room);
			dbGroups.add(group);
		}
		updateGroups(dbGroups);
	}

	/**
	 * Runs in the background. newGroups is whatever synchronizeGroups returns, and only those rows
	 * can be announced. The list pushed to ContactsManager is built from the rows that were passed
	 * in.
	 */
	private void updateGroupsWithDB(final List<SolrolorGroup> solrolorGroups) {
		executeInBackground(new BackgroundTask() {
			                    @Override
			                    public void execute() {
				                    final List<SolrolorGroup> newGroups = ormService.synchronizeGroups(solrolorGroups, profileManager);
				                    final SolrolorGroup[] newArray = solrolorGroups.toArray(new SolrolorGroup[solrolorGroups.size()]);

				                    Arrays.sort(newArray, new Comparator<SolrolorGroup>() {
					                    @Override
					                    public int compare(SolrolorGroup group1, SolrolorGroup group2) {
						                    // Sorts by descending index, so groups with indexes 3,
						                    // 1 and 2 end up in the order 3, 2, 1.
						                    return (group1.getIndex() < group2.getIndex() ? 1 : (group1.getIndex() > group2.getIndex() ? -1 : 0));
					                    }
				                    });

				                    final List<Group> newContactList = new ArrayList<>();
				                    for (SolrolorGroup pc : newArray) {
					                    Group c = new Group();
					                    c.setSolrolorData(pc);
					                    newContactList.add(c);
				                    }

				                    updateGroups(newContactList);

				                    if (SharedPreferenceUtils.getBooleanValue(Application.getContext(), "IsGroupsSyncedAtleastOnce")) {
					                    // announce the first new group, skipping the one with id 1
					                    for (SolrolorGroup newGroup : newGroups) {
						                    if (1L == Long.parseLong(newGroup.getId())) {
							                    continue;
						                    }

						                    Group group = new Group();
						                    group.setSolrolorData(newGroup);
						                    ContactsManager.ContactListNewEntry entry = new ContactsManager.ContactListNewEntry(group);
						                    bus.post(entry);
						                    break;
					                    }
				                    } else {
					                    // On the very first sync nothing is announced and only the
					                    // flag is stored. Every later sync can post a new-entry
					                    // event.
					                    SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "IsGroupsSyncedAtleastOnce", true);
				                    }
			                    }
		                    }
		);
	}

	private void updateGroups(List<Group> groups) {
		contactsManager.updateGroups(groups);
	}

	/**
	 * Fire-and-forget: the room list arrives later through onGetMemberRooms.
	 */
	public void loadGroupsFromServer() {
		thriftConnector.getMemberRooms(profileManager.getToken());
	}

	@Subscribe
	public void onGetMemberRooms(ThriftConnector.GetMemberRoomsResponse response) {
		// A failed response or a null room list leaves the database and the MUC rooms untouched.
		if (response.isSuccessful() && response.memberRooms != null) {
			List<SolrolorGroup> solrolorGroups = new ArrayList<>();
			for (ChatRoomInfo roomInfo : response.memberRooms) {
				SolrolorGroup group = new SolrolorGroup();
				// The id is the decimal string of the room JID's hash id. onRoomJoined,
				// onParticipantJoined and getMemberProfile derive member group ids the same way,
				// so group and member rows link through this value.
				group.setId("" + StringUtils.getHashId(roomInfo.roomEndpoint.roomJid));

				// An interest title takes priority over a card title. If both are null, the name
				// stays unset.
				if (roomInfo.interest != null) {
					group.setName(roomInfo.interest.title);
				} else if (roomInfo.card != null) {
					group.setName(roomInfo.card.title);
				}

				group.setXmppId(roomInfo.roomEndpoint.roomJid);

				solrolorGroups.add(group);
			}

			updateGroupsWithDB(solrolorGroups);

			// updateGroupsWithDB only schedules its work, so the MUC client can receive these
			// rooms before the database sync has finished.
			mucClient.updateRooms(response.memberRooms.toArray(new ChatRoomInfo[response.memberRooms.size()]));
		}
	}

	@Subscribe
	public void onRoomJoined(final RoomJoinedEvent event) {
		executeInBackground(new BackgroundTask() {

			@Override
			public void execute() {
				// A failed member lookup yields null, and then no member sync happens at all for
				// this room.
				Collection<Affiliate> members = getAffiliates();

				if (members != null) {
					List<SolrolorGroupMember> groupMembers = new ArrayList<>();
					String participantId;
					SolrolorGroupMember groupMember;
					for (Affiliate member : members) {
						// Takes the part of the affiliate JID before "@", so "42@host" becomes
						// "42". getMemberProfile then parses that as the numeric user id.
						participantId = member.getJid().substring(0, member.getJid().indexOf("@"));
						groupMember = getMemberProfile(participantId, event.room.getRoom());
						if (groupMember != null) {
							groupMembers.add(groupMember);
						}
					}

					// Members whose profile fetch failed are left out of the list handed to the
					// sync.
					ormService.synchronizeGroupMembers("" + StringUtils.getHashId(event.room.getRoom()), groupMembers);
				}
			}

			private Collection<Affiliate> getAffiliates() {
				Collection<Affiliate> members = null;

				try {
					members = event.room.getMembers();
				} catch (Exception e) {
					Log.e(this, "failed to get group members, error " + e.toString());
				}

				return members;
			}
		});
	}

	@Subscribe
	public void onParticipantJoined(final ParticipantJoinedEvent event) {
		executeInBackground(new BackgroundTask() {
			@Override
			public void execute() {
				// Loads the stored members of the event's group so that a participant already
				// stored is not fetched again.
				List<SolrolorGroupMember> members = ormService.getMembersForGroupId("" + StringUtils.getHashId(event.group));

				// Returns early when a stored row's contact id and group id both match the event's values.
				for (SolrolorGroupMember member : members) {
					if (event.participantId.equals(member.getContactId())
							&& String.valueOf(StringUtils.getHashId(event.group)).equals(member.getGroupId())) {
						return;
					}
				}

				// The profile is fetched only when no stored row matched. A failed fetch adds
				// nothing.
				SolrolorGroupMember groupMember = getMemberProfile(event.participantId, event.group);

				if (groupMember != null) {
					ormService.addGroupMember(groupMember);
				}
			}
		});
	}

	/**
	 * Makes a synchronous call to the user service, so callers must be off the main thread; both
	 * callers run inside executeInBackground. Returns null on any exception, including a memberId
	 * that is not an integer.
	 */
	private SolrolorGroupMember getMemberProfile(String memberId, String roomId) {
		FullUserProfile profile;

		try {
			profile = thriftConnector.getUserServiceClient().profile(profileManager.getToken(), Integer.parseInt(memberId));
		} catch (final Exception e) {
			return null;
		}

		int groupId = StringUtils.getHashId(roomId);

		SolrolorGroupMember groupMember = new SolrolorGroupMember();
		// The row id is a fresh random int rendered as text and is not derived from the member or
		// the group.
		groupMember.setId(new Random().nextInt() + "");
		groupMember.setContactId(memberId);
		groupMember.setGroupId(String.valueOf(groupId));
		groupMember.setName(profile.firstName);
		groupMember.setAvatarUrl(profile.avatar);
		groupMember.setAvatarThumbnailUrl(profile.thumbnail);
		groupMember.setLastActiveTime(profile.lastActive);
		groupMember.setXmppId(profile.xmppUser);
		groupMember.setCountryCode(profile.countryCode);

		// Liked status is 0 by default or when there is no reference type, 1 for LIKE or MATCH,
		// and 2 for DISLIKE.
		groupMember.setLikedStatus(0);
		if (profile.userReferenceType != null) {
			if (UserReferenceType.LIKE == profile.userReferenceType
					|| UserReferenceType.MATCH == profile.userReferenceType) {
				groupMember.setLikedStatus(1);
			}

			if (UserReferenceType.DISLIKE == profile.userReferenceType) {
				groupMember.setLikedStatus(2);
			}
		}

		return groupMember;
	}

	/**
	 * Runs the task's execute in AsyncTask.doInBackground, off the calling thread. The method
	 * returns right away, without waiting for the work.
	 */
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
