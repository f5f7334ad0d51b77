package com.prirato.indiaapp2019.GeneralKnowledge;

import java.util.List;

/**
 * One general knowledge category: its name as the question and its entries as the answer list.
 */
public class GeneralKnowledgeData {

    /**
     * question has only a setter and is read only by toString. answer stays null until set.
     */
    private String question;
    private List<String> answer;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public List<String> getAnswer() {
        return answer;
    }

    @Override
    public String toString() {
        return
                "GeneralKnowledgeData{" +
                        "question = '" + question + '\'' +
                        ",answer = '" + answer + '\'' +
                        "}";
    }
}
