/*
 * Declares the Thrift calls for a question game: submitting answers, reading a respondent's
 * answers and guesses, comparing answers with another user, and paging through submitted guesses.
 * Every call sends the token as field 1 and can fail with an AuthorizationException in reply field
 * 1.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

/**
 * Only submittedGuesses uses paging, here a DateRangePaging, and returns untyped List<Object>
 * elements. The other reads return whole lists of Question or CrossAnswer.
 */
public interface QuestionService {

    /** Submit user answer */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    void submitAnswer(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "aboutUser", required = false) Integer aboutUser, @Field(id = 3, name = "answers", required = false) Map<Integer, Integer> answers) throws AuthorizationException, TException;

    /* Get questions answered by user */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Question> getAnswers(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "respondent", required = false) Integer respondent) throws AuthorizationException, TException;

    /**
     * Takes the other user's id as withUser and returns CrossAnswer records. There is no paging
     * argument, so the whole list comes back in one reply.
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<CrossAnswer> crossAnswers(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "withUser", required = false) Integer withUser) throws AuthorizationException, TException;

    /* Get guesses of a respondent about a user */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Question> getGuesses(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "respondent", required = false) Integer respondent, @Field(id = 3, name = "aboutUser", required = false) Integer aboutUser) throws AuthorizationException, TException;

    /* Get guesses submitted by user */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Object> submittedGuesses(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "paging", required = false) DateRangePaging paging) throws AuthorizationException, TException;

}
