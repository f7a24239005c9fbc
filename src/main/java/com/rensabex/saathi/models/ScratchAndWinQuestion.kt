/*
 * Holds one question with four option strings, the answer, the user's provided answer, error
 * fields, reward text and reward image; every field is a nullable string starting null.
 */
package com.rensabex.saathi.models

class ScratchAndWinQuestion {
    var errorMsg: String? = null
    var errorCode: String? = null
    var qId:String? = null
    var strQuestion:String? = null
    var strOptionA:String? = null
    var strOptionB:String? = null
    var strOptionC:String? = null
    var strOptionD:String? = null
    var strAnswer:String? = null
    var userAnswerProvided:String? = null
    var spinWheelReward:String? = null
    var rewardImage:String? = null

    /**
     * The text lists all twelve fields in declaration order, showing unset ones as null.
     */
    override fun toString(): String {
        return "ScratchAndWinQuestion(errorMsg=$errorMsg, errorCode=$errorCode, qId=$qId, strQuestion=$strQuestion, strOptionA=$strOptionA, strOptionB=$strOptionB, strOptionC=$strOptionC, strOptionD=$strOptionD, strAnswer=$strAnswer, userAnswerProvided=$userAnswerProvided, spinWheelReward=$spinWheelReward, rewardImage=$rewardImage)"
    }
}
