package configs

import org.json.JSONObject

/**
 * The experiment choices and values, each keyed by choice id, that MultiTaskRunnable's
 * experiment-logging branch reads. MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
class ExperimentConfig(val choices: JSONObject?, val values: JSONObject?)
