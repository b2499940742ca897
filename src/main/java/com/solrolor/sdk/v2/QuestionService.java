/*
 * Declares the question calls for the firefly Thrift library. Each call takes the session token as
 * field 1 and can fail with AuthorizationException, carried as result field e, or with TException
 * for transport and protocol errors.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

/**
 * Questions, answers and guesses (/v2/question).
 */
public interface QuestionService {
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<CrossAnswer> crossAnswers(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "withUser") Integer withUser)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<Question> getAnswers(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "respondent") Integer respondent)
            throws AuthorizationException, TException;

    /**
     * respondent and aboutUser are both optional boxed Integers and may be sent as null.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<Question> getGuesses(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "respondent") Integer respondent,
            @Field(id = 3, required = false, name = "aboutUser") Integer aboutUser)
            throws AuthorizationException, TException;

    /**
     * answers is a map from Integer to Integer, sent as field 3. The call returns nothing, so the
     * absence of an exception is the only sign of success.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void submitAnswer(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "aboutUser") Integer aboutUser,
            @Field(id = 3, required = false, name = "answers") Map<Integer, Integer> answers)
            throws AuthorizationException, TException;
}
