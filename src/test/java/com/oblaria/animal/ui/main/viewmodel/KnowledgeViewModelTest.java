/*
 * Drives KnowledgeViewModel's suspending loads from plain Java tests and checks what the server
 * returns for a category page, an animal, a plant, an encyclopedia page, a search, favourites and
 * an unknown id. Each test gives result or data a lambda that calls one view-model method with the
 * continuation it receives. result runs that call under runBlocking, and data also requires a
 * SuccessResult and unwraps it. Favourite state is held on the server, so togglesFavourite reads
 * it back through collected before and after each fetch.
 */
package com.oblaria.animal.ui.main.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.api.model.AnimalInfoBean;
import com.oblaria.animal.api.model.CollectBean;
import com.oblaria.animal.api.model.CollectItemBean;
import com.oblaria.animal.api.model.EncycloListBean;
import com.oblaria.animal.api.model.FloraAndFaunaListBean;
import com.oblaria.animal.api.model.PlantInfoBean;
import com.oblaria.animal.api.model.SearchBean;
import com.oblaria.animal.api.model.SearchItemBean;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import net.jalvovia.ApiResult;
import net.jalvovia.ErrorResult;
import net.jalvovia.SuccessResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KnowledgeViewModel's loads against the stand-in server (stubs/server, data.json), in the app as it starts. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeViewModelTest extends AppTestBase {
    private KnowledgeViewModel viewModel;

    @Before
    public void setUp() {
        // A new view model for each test, so nothing held in one test's view model carries into
        // the next.
        viewModel = new KnowledgeViewModel();
    }

    /** Runs a load to its end and returns its data, failing on an error result. */
    @SuppressWarnings("unchecked")
    private static <T> T data(Function1<Continuation<? super ApiResult<T>>, Object> load) throws InterruptedException {
        ApiResult<T> result = result(load);
        // The message includes the result's own text, so a failing test shows the error that came
        // back.
        assertTrue("not a success: " + result, result instanceof SuccessResult);
        return ((SuccessResult<T>) result).data;
    }

    private static <T> ApiResult<T> result(Function1<Continuation<? super ApiResult<T>>, Object> load)
            throws InterruptedException {
        // runBlocking blocks this thread until the coroutine ends. The lambda passes runBlocking's
        // continuation as the suspend method's last argument, which is how Java calls a Kotlin
        // suspend function.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> load.invoke(cont));
    }

    @Test
    public void loadsCategoryPage() throws Exception {
        // animal category 1 (mammals) takes in its sub-categories' animals
        FloraAndFaunaListBean page = data(c -> viewModel.getClassify(1, 1, 1, c));
        assertFalse(page.getList().isEmpty());
        assertTrue(page.getList().stream().anyMatch(i -> i.getName().equals("大熊猫")));
    }

    @Test
    public void loadsAnimal() throws Exception {
        AnimalInfoBean animal = data(c -> viewModel.fetchAnimalInfo(101, c));
        assertEquals("大熊猫", animal.getInfo().getName());
        assertFalse(animal.getInfo().getDesc().isEmpty());
    }

    @Test
    public void loadsPlant() throws Exception {
        PlantInfoBean plant = data(c -> viewModel.fetchPlantInfo(201, c));
        assertEquals("银杏", plant.getInfo().getName());
        assertFalse(plant.getInfo().getDesc_arr().isEmpty());
    }

    @Test
    public void loadsEncyclopediaPage() throws Exception {
        EncycloListBean page = data(c -> viewModel.fetchEncycloList(2, 3, c));
        // The call is made with 2 and 3. The page holds three entries while total is 12, so total
        // counts more than this page's entries.
        assertEquals(3, page.getList().size());
        assertEquals(12, page.getTotal());
    }

    @Test
    public void searches() throws Exception {
        SearchBean found = data(c -> viewModel.search("熊猫", c));
        assertFalse(found.getList().isEmpty());
        // Every returned name must contain the query. The name is the failure message, so the
        // first mismatch is named.
        for (SearchItemBean item : found.getList()) assertTrue(item.getName(), item.getName().contains("熊猫"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void togglesFavourite() throws Exception {
        boolean before = collected(4);
        // The raw Continuation cast lets this lambda fit data's Function1 type, which is why the
        // method suppresses unchecked warnings.
        data(c -> viewModel.fetchEncycloInfo(4, (Continuation) c));
        // Each fetch flips the entry's favourite state: one fetch changes it and a second restores
        // it. Comparing with before keeps the test right whichever state the entry starts in.
        assertNotEquals(before, collected(4));
        data(c -> viewModel.fetchEncycloInfo(4, (Continuation) c));
        assertEquals(before, collected(4));
    }

    private boolean collected(int encycloId) throws InterruptedException {
        // Only the answer to this one request, made with 1 and 50, is searched, so an entry it
        // does not contain counts as not collected.
        CollectBean favourites = data(c -> viewModel.getCollectList(1, 50, c));
        for (CollectItemBean item : favourites.getList()) if (item.getEId() == encycloId) return true;
        return false;
    }

    @Test
    public void unknownIdIsErrorResult() throws Exception {
        // This uses result rather than data, because data fails on anything but a success.
        ApiResult<AnimalInfoBean> result = result(c -> viewModel.fetchAnimalInfo(999999, c));
        assertTrue("not an error: " + result, result instanceof ErrorResult);
        assertEquals(404, ((ErrorResult<AnimalInfoBean>) result).error.errorCode);
    }
}
