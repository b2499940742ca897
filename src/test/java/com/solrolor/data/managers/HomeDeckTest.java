package com.solrolor.data.managers;

import com.solrolor.BackendTest;
import com.solrolor.SignedUpUsers;
import com.solrolor.SolrolorComponent;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The home deck, filled by MatchListManager from the backend's search, shows the other users who signed up. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeckTest extends BackendTest {

    @Test
    public void aSecondUserWhoSignedUpShowsUpInTheFirstUsersDeck() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-deck-1", "Anna", Gender.FEMALE);
        SignedUpUsers.signUp("google-deck-2", "Ben", Gender.MALE);

        // Built as UserModule.provideMatchListManager builds the home screen's deck.
        SolrolorComponent graph = SignedUpUsers.graph();
        MatchListManager deck = new MatchListManager(graph.exposeContext(), graph.exposeBusProvider(), profileManager,
                graph.exposeGAManager(), graph.exposeThriftConnector(), graph.exposeLocationTrackingManager(),
                graph.exposeConfigManager(), graph.exposeCommonOrmService(), graph.exposeWorkAndEducationManager(),
                graph.exposeIGManger());
        deck.getNearbyFriends(false);

        SignedUpUsers.await("Ben's card in Anna's deck", () -> deck.getMatches().stream()
                .anyMatch(card -> card instanceof MatchItem && "Ben".equals(((MatchItem) card).getFirstName())));
    }
}
