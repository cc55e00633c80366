/*
 * Casts an untyped value to the response bean type selected by the constructor id, so one class
 * serves as the mapper for several API results; the companion holds one shared instance per id.
 * Casts are checked at run time, so a mismatched value throws, and a null value fails for every id
 * except 0 because the targets are non-null types.
 */
package app.animal.api

import com.oblaria.animal.api.model.AnimalInfoBean
import com.oblaria.animal.api.model.CateBean
import com.oblaria.animal.api.model.CollectBean
import com.oblaria.animal.api.model.EncycloListBean
import com.oblaria.animal.api.model.FloraAndFaunaListBean
import com.oblaria.animal.api.model.IdentifyBean
import com.oblaria.animal.api.model.IdentifyHistoryBean
import com.oblaria.animal.api.model.PlantInfoBean
import com.oblaria.animal.api.model.SearchBean

// Function1<Any?, T> that passes the value through as the bean type selected by id.
class BeanCastLambda(val id: Int) : Function1<Any?, Any?> {
    /**
     * Ids outside 0 to 9, including negatives, fall through to the SearchBean cast.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        0  -> value                                  // 恒等
        1  -> value as AnimalInfoBean
        2  -> value as FloraAndFaunaListBean
        3  -> value as CateBean
        4  -> value as CollectBean
        5  -> value as EncycloListBean
        6  -> value as PlantInfoBean
        // Ids 2 and 7 cast to the same type.
        7  -> value as FloraAndFaunaListBean
        8  -> value as IdentifyHistoryBean
        9  -> value as IdentifyBean
        else -> value as SearchBean
    }

    companion object {
        val IDENTITY           = BeanCastLambda(0)
        val ANIMAL_INFO        = BeanCastLambda(1)
        val FLORA_FAUNA_LIST   = BeanCastLambda(2)
        val CATE               = BeanCastLambda(3)
        val COLLECT            = BeanCastLambda(4)
        val ENCYCLO_LIST       = BeanCastLambda(5)
        val PLANT_INFO         = BeanCastLambda(6)
        val FLORA_FAUNA_PAGE   = BeanCastLambda(7)
        val IDENTIFY_HISTORY   = BeanCastLambda(8)
        val IDENTIFY           = BeanCastLambda(9)
        val SEARCH             = BeanCastLambda(10)
    }
}
