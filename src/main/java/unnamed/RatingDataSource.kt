package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The backend calls of a conversation rating and its comment (RatingRepository). The paths are
 * chosen values: the code names no rating endpoint.
 */
interface RatingDataSource {
    @POST("/conversations/{conversation_id}/rating")
    @FormUrlEncoded
    suspend fun submitRating(
        @Path("conversation_id") conversationId: String,
        @Field("rating") rating: Int,
        @Field("positive") isPositive: Boolean,
    ): Result2<Unit>

    @POST("/ratings/{rating_id}/comment")
    @FormUrlEncoded
    suspend fun submitComment(
        @Path("rating_id") ratingId: String,
        @Field("rating") rating: Int,
        @Field("comment") comment: String,
    ): Result2<Unit>
}
