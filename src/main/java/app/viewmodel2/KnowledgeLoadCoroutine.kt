/*
 * Runs a name lookup for the query through RequestRunner. The view model's API service supplies
 * both the request context and the loader. The call uses RetryPolicy(2, null) and the SEARCH cast,
 * and returns the untyped result.
 */
package app.viewmodel2

import app.animal.api.BeanCastLambda
import app.animal.api.NameLookupLoader
import app.repository.RetryPolicy
import app.request.RequestRunner
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel

class KnowledgeLoadCoroutine(
    private val viewModel: KnowledgeViewModel,
    private val query: String
) {

    suspend fun run(): Any? {
        val service = KnowledgeViewModel.getApiService(viewModel)
        return RequestRunner.execute(
            service.requestContext(),
            NameLookupLoader(query, service)::load,
            RetryPolicy(2, null),
            BeanCastLambda.SEARCH
        )
    }
}
