// Stand-in for the Survicate surveys SDK's survey answer (com.survicate.surveys.Survey), which no
// registry serves. Callers only pass it along.
package com.survicate.surveys;

public class Survey {
}
