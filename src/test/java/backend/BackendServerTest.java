/*
 * Calls the backend replacement through the app's own Retrofit API and reads the server's user
 * records directly to check what each call changed. Each test that depends on user state logs in a
 * fresh user, so credited amounts can be checked as exact values.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.BaseResponse;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.data.source.http.ApiService;
import com.brivofen.kuka.data.source.http.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import retrofit2.Call;

/** The server rules the jobs rest on, called as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private final BackendServer server = TestSupport.server();
    private final ApiService api = RetrofitClient.getApi();

    /**
     * execute is synchronous, so no looper idling is needed; the body is the parsed envelope.
     */
    private static <T> BaseResponse<T> call(Call<BaseResponse<T>> call) throws Exception {
        return call.execute().body();
    }

    @Test
    public void aRedeemCodeWorksOnce() throws Exception {
        String userId = TestSupport.login().getUserId();
        String code = server.issueRedeemCode(120);
        assertEquals(200, call(api.exchangeCode(code)).getCode());
        assertEquals(120, server.user(userId).payTimeCard);
        // A second redeem is refused with this message and credits nothing more.
        assertEquals("兑换码无效或已被使用", call(api.exchangeCode(code)).getMsg());
        assertEquals(120, server.user(userId).payTimeCard);
    }

    @Test
    public void aSignInCountsOnceADayAndExtendsTheStreak() throws Exception {
        String userId = TestSupport.login().getUserId();
        // Seeds a sign-in for yesterday with prize 5, so today's sign-in continues a streak
        // instead of starting one.
        server.user(userId).signIns.put(LocalDate.now().minusDays(1).toString(), 5);
        assertEquals(200, call(api.addSignIn()).getCode());
        // A second sign-in on the same day answers with code 500.
        assertEquals(500, call(api.addSignIn()).getCode());
        GetSginInInfoBean info = call(api.signInInfo()).getData();
        assertEquals(2, info.getGoOnSignDays());
        // Today's sign-in credits 10 to freeTime; the seeded day only went into the sign-in map.
        // The cycle total of 15 is yesterday's 5 plus today's 10.
        assertEquals(10, server.user(userId).freeTime);
        assertEquals(15, info.getCycleTotalPrize());
        assertEquals(LocalDate.now().minusDays(1).toString(), info.getSignInCycleList().get(0).getSignDate());
        assertTrue(info.getSignInCycleList().get(1).getSignIn());
    }

    @Test
    public void pagingGivesTheRightSlicesAndAnEmptyLastPage() throws Exception {
        // Pages are 1-based with five per page: page 3 starts at index 10, which is g11, and holds
        // 2, so there are 12 games and page 4 is empty.
        List<AllGameListBean> first = call(api.allGames("1", 1, 5, "")).getData();
        List<AllGameListBean> third = call(api.allGames("1", 3, 5, "")).getData();
        assertEquals("g1", first.get(0).getId());
        assertEquals(5, first.size());
        assertEquals("g11", third.get(0).getId());
        assertEquals(2, third.size());
        assertTrue(call(api.allGames("1", 4, 5, "")).getData().isEmpty());
    }

    @Test
    public void searchMatchesByName() throws Exception {
        List<AllGameListBean> found = call(api.searchGames("赛车")).getData();
        assertEquals(2, found.size());
        assertEquals("疾速赛车", found.get(0).getGameName());
        assertTrue(call(api.searchGames("没有这个")).getData().isEmpty());
    }
}
