/*
 * Calls the API layer directly, without screens, and waits for each answer through the answer
 * helper, which the other tests reuse. It checks that a second sign-up with the same email fails,
 * and that a password change needs the right current password and takes effect at login. It also
 * checks that paging past total_page returns an empty list rather than an error, and that an
 * unreachable url gives onError on the main thread.
 */
package com.privaria.saloonhair;

import android.os.Looper;

import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Backend rules no screen shows: a taken email and a wrong current password are refused, and the
 * lists never ask past their last page. Calls go through the app's ApiService. Also the HTTP
 * layer's answer when the server can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    @Before
    public void startBackend() {
        TestSupport.startBackend();
    }

    /** Makes one call and waits for its answer; a transport error fails the test. */
    static ApiResponse answer(Consumer<ApiCallbacks.ResponseListener> call) throws Exception {
        // A one-element array lets the anonymous listener store a result the enclosing method can
        // read; a plain local could not be assigned from inside it.
        final ApiResponse[] answer = new ApiResponse[1];
        call.accept(new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                answer[0] = apiResponse;
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        // Runs the looper until a response has arrived. An error response still counts as an
        // answer; only onError fails the test.
        TestSupport.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void accountsRefuseTakenEmailAndWrongOldPassword() throws Exception {
        // nanoTime makes the email new on each run, so the first sign-up can succeed against a
        // backend that keeps its accounts.
        final String email = "rules" + System.nanoTime() + "@salon.test";
        assertFalse(answer(l -> ApiService.signUp(email, "first1", "Rule One", "", "1", "1", l)).isError());
        assertTrue(answer(l -> ApiService.signUp(email, "second2", "Rule Two", "", "2", "2", l)).isError());
        User user = answer(l -> ApiService.login(email, "first1", l)).getObject(User.class);
        assertEquals("Rule One", user.getName());

        // changePassword is given no email, so it relies on the user kept by SessionManager.
        SessionManager.saveUser(user);
        assertTrue(answer(l -> ApiService.changePassword("newpass1", "wrong1", l)).isError());
        assertFalse(answer(l -> ApiService.changePassword("newpass1", "first1", l)).isError());
        assertTrue(answer(l -> ApiService.login(email, "first1", l)).isError());
        assertFalse(answer(l -> ApiService.login(email, "newpass1", l)).isError());
    }

    @Test
    public void pagePastTheLastIsEmpty() throws Exception {
        ApiResponse first = answer(l -> ApiService.getServices(1, l));
        assertEquals(9, first.getDataList(ServiceSpa.class).size());
        // The last page number is read from the first answer's pagination, so the test does not
        // hard-code the page count.
        final int pages = first.getPagination().getInt("total_page");
        assertFalse(answer(l -> ApiService.getServices(pages, l)).getDataList(ServiceSpa.class).isEmpty());

        ApiResponse past = answer(l -> ApiService.getServices(pages + 1, l));
        assertFalse(past.isError());
        assertTrue(past.getDataList(ServiceSpa.class).isEmpty());
    }

    @Test
    public void unreachableServerGivesOnErrorOnTheMainThread() throws Exception {
        final String[] error = new String[1];
        ApiCallbacks.getInstance().get("http://127.0.0.1:1/api/service", new HashMap<String, String>(),
                new ApiCallbacks.ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        throw new AssertionError("answered");
                    }

                    @Override
                    public void onError(String message) {
                        // The assertion runs inside onError, so it checks the thread on which the
                        // callback was delivered.
                        assertTrue(Looper.myLooper() == Looper.getMainLooper());
                        error[0] = message;
                    }
                });
        TestSupport.idleUntil(() -> error[0] != null);
    }
}
